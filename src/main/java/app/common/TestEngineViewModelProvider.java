package app.common;

import androidx.lifecycle.ViewModelProvider;

import bh.l_2;

import com.solralor.testengine.ui.TestEngineActivity;

import testengine.ui.viewmodel.TestEngineViewModel;

import app.viewmodel.ViewModelFactoryProvider;

import imageloader.ImageBindingAdapters;

import rf.d_2;
import rf.e;

public final class TestEngineViewModelProvider implements d_2 {
   public final Markers module;
   public final og.a_2<ViewModelProvider.Factory> factoryProvider;
   public final og.a_2<TestEngineActivity> activityProvider;

   public TestEngineViewModelProvider(Markers module, ViewModelFactoryProvider factoryProvider, e activityProvider) {
      this.module = module;
      this.factoryProvider = factoryProvider;
      this.activityProvider = activityProvider;
   }

   public static TestEngineViewModel provideViewModel(Markers instance, ViewModelProvider.Factory factory, TestEngineActivity target) {
      instance.getClass();
      l_2.f(factory, "factory");
      l_2.f(target, "target");
      // The provider is scoped to the activity, so the same view model instance is returned while
      // that activity's store lives, including across recreation.
      ViewModelProvider viewModelProvider = new ViewModelProvider(target, factory);
      // The factory is used only when no TestEngineViewModel is already stored for this activity.
      TestEngineViewModel viewModel = viewModelProvider.get(TestEngineViewModel.class);
      ImageBindingAdapters.checkNotNull(viewModel);
      return viewModel;
   }

   @Override
   public final Object get() {
      // Factory and activity are fetched on every call.
      return provideViewModel(this.module, this.factoryProvider.get(), this.activityProvider.get());
   }
}
