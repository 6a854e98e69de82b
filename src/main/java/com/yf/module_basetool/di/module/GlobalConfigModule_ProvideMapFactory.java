/*
 * Produces the LocationProvider binding from GlobalConfigModule's provideMap, pulling a Context
 * from an injected Provider at each get().
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import app.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalConfigModule_ProvideMapFactory implements Factory<LocationProvider> {
  public final GlobalConfigModule module;

  /**
   * Resolved only inside get(), so a Context is obtained just when a LocationProvider is actually
   * requested.
   */
  public final Provider<Context> contextProvider;

  public GlobalConfigModule_ProvideMapFactory(GlobalConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return proxyProvideMap(module, contextProvider.get());
  }

  public static GlobalConfigModule_ProvideMapFactory create(GlobalConfigModule module,
      Provider<Context> contextProvider) {
    return new GlobalConfigModule_ProvideMapFactory(module, contextProvider);
  }

  public static LocationProvider proxyProvideMap(GlobalConfigModule instance, Context context) {
    // A null provider from LocationManager for the configured map type fails here with
    // NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideMap(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
