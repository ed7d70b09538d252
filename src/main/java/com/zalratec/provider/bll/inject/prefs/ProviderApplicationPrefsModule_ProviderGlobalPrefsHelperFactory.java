/*
 * Lets Dagger get the global PrefsHelper from a ProviderApplicationPrefsModule. The factory keeps
 * the module, and each get calls providerGlobalPrefsHelper afresh.
 */
package com.zalratec.provider.bll.inject.prefs;

import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory implements Factory<PrefsHelper> {
  private final ProviderApplicationPrefsModule module;

  public ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory(ProviderApplicationPrefsModule module) {
    // This assert runs only when assertions are enabled; otherwise a null module first fails as a
    // NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsHelper get() {  
    return Preconditions.checkNotNull(
        module.providerGlobalPrefsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefsHelper> create(ProviderApplicationPrefsModule module) {    
    return new ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory(module);
  }
}
