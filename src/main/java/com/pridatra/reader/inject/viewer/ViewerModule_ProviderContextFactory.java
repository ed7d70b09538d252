/*
 * Supplies the viewer's Context by calling ViewerModule.providerContext on every get(); a null
 * result is passed through, as the binding is @Nullable.
 */
package com.pridatra.reader.inject.viewer;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ViewerModule_ProviderContextFactory implements Factory<Context> {
  private final ViewerModule module;

  public ViewerModule_ProviderContextFactory(ViewerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public Context get() {
    return module.providerContext();
  }

  /**
   * Returns a new factory on every call.
   */
  public static Factory<Context> create(ViewerModule module) {
    return new ViewerModule_ProviderContextFactory(module);
  }
}
