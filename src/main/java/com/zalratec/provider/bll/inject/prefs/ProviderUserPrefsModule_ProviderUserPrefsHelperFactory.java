/*
 * Adapts ProviderUserPrefsModule to Dagger's Factory and calls providerUserPrefsHelper on every
 * get. Because of that, each call rereads the saved user id, as the module does.
 */
package com.zalratec.provider.bll.inject.prefs;

import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserPrefsModule_ProviderUserPrefsHelperFactory implements Factory<PrefsHelper> {
  private final ProviderUserPrefsModule module;

  public ProviderUserPrefsModule_ProviderUserPrefsHelperFactory(ProviderUserPrefsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsHelper get() {  
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed to the caller.
    return Preconditions.checkNotNull(
        module.providerUserPrefsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefsHelper> create(ProviderUserPrefsModule module) {    
    return new ProviderUserPrefsModule_ProviderUserPrefsHelperFactory(module);
  }
}
