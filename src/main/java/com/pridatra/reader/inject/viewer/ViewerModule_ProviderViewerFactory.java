/*
 * Supplies the Viewer by calling ViewerModule.providerViewer on every get(). Unlike the Context
 * factory, a null result, as after the weakly held viewer is collected, throws
 * NullPointerException with the message below.
 */
package com.pridatra.reader.inject.viewer;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerModule_ProviderViewerFactory implements Factory<Viewer> {
  private final ViewerModule module;

  public ViewerModule_ProviderViewerFactory(ViewerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Viewer get() {
    return Preconditions.checkNotNull(
        module.providerViewer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Viewer> create(ViewerModule module) {
    return new ViewerModule_ProviderViewerFactory(module);
  }
}
