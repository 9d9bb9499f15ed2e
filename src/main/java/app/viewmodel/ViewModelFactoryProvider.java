package app.viewmodel;

import androidx.lifecycle.ViewModel;

import bh.l_2;

import java.util.Map;

import app.modules.ProvidersModule;

import rf.d_2;
import rf.f_2;

public final class ViewModelFactoryProvider implements d_2 {
   public final ProvidersModule module;
   public final og.a_2<Map<Class<? extends ViewModel>, og.a_2<ViewModel>>> providers;

   public ViewModelFactoryProvider(ProvidersModule module, f_2 providers) {
      this.module = module;
      this.providers = providers;
   }

   public static AppViewModelFactory provideFactory(ProvidersModule instance, Map<Class<? extends ViewModel>, og.a_2<ViewModel>> providers) {
      // getClass() acts as a null check, throwing NullPointerException when no module is given.
      instance.getClass();
      l_2.f(providers, "providers");
      return new AppViewModelFactory(providers);
   }

   @Override
   public final Object get() {
      // The provider map is fetched on every call, so each call builds a new factory.
      return provideFactory(this.module, this.providers.get());
   }
}
