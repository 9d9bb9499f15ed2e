/*
 * Supplies the activity's TestEngineViewModel through the androidx ViewModelProvider, using an
 * injected ViewModelProvider.Factory to create it when needed. get() pulls the factory and the
 * activity from their providers and delegates to provideViewModel.
 */
package app.common;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.solralor.testengine.ui.TestEngineActivity;

import testengine.ui.viewmodel.TestEngineViewModel;

import app.viewmodel.ViewModelFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TestEngineViewModelProvider implements Factory<TestEngineViewModel> {
   public final Markers module;
   public final Provider<ViewModelProvider.Factory> factoryProvider;
   public final Provider<TestEngineActivity> activityProvider;

   public TestEngineViewModelProvider(Markers module, ViewModelFactoryProvider factoryProvider, Provider<TestEngineActivity> activityProvider) {
      this.module = module;
      this.factoryProvider = factoryProvider;
      this.activityProvider = activityProvider;
   }

   /**
    * The lookup is scoped to the target activity's ViewModelStore, so repeated calls for the same
    * activity return the stored instance; the factory is consulted only when none is stored yet.
    */
   public static TestEngineViewModel provideViewModel(Markers instance, ViewModelProvider.Factory factory, TestEngineActivity target) {
      instance.getClass();
      Intrinsics.checkNotNullParameter(factory, "factory");
      Intrinsics.checkNotNullParameter(target, "target");
      ViewModelProvider viewModelProvider = new ViewModelProvider(target, factory);
      TestEngineViewModel viewModel = viewModelProvider.get(TestEngineViewModel.class);
      // Throws NullPointerException if the lookup produced null.
      Preconditions.checkNotNullFromProvides(viewModel);
      return viewModel;
   }

   @Override
   public final TestEngineViewModel get() {
      return provideViewModel(this.module, this.factoryProvider.get(), this.activityProvider.get());
   }
}
