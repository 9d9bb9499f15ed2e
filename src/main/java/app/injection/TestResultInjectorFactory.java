/*
 * Creates one TestResultComponentImpl per test result fragment, passing the shared app and main
 * activity components and a new ViewModelModule.
 */
package app.injection;

import com.allaro.education.ui.test_result.TestResultFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class TestResultInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public TestResultInjectorFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object modTestResultFragment) {
    // A wrong type fails the cast and a null fragment fails at getClass(), so no component is
    // created for either.
    TestResultFragment fragment = (TestResultFragment) modTestResultFragment;
    fragment.getClass();
    return new TestResultComponentImpl(appComponent, activityComponent, new ViewModelModule(), fragment);
  }
}
