/*
 * Produces an AppViewModelFactory from a map of ViewModel classes to their providers; each get()
 * reads the current map from the injected provider and builds a new factory around it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.di.ProvidersModule;

import dagger.internal.Factory;

public final class ViewModelFactoryProvider implements Factory {
   public final ProvidersModule module;
   public final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providers;

   public ViewModelFactoryProvider(ProvidersModule module, javax.inject.Provider providers) {
      this.module = module;
      this.providers = providers;
   }

   public static AppViewModelFactory provideFactory(ProvidersModule instance, Map providers) {
      // Throws NullPointerException on a null module; the check below does the same for a null
      // map.
      instance.getClass();
      Intrinsics.checkNotNullParameter(providers, "providers");
      return new AppViewModelFactory(providers);
   }

   @Override
   public final Object get() {
      return provideFactory(this.module, this.providers.get());
   }
}
