/*
 * Creates a MainActivitySubcomponent for each main activity instance with a new ProvidersModule; a
 * wrong type fails the cast and null fails at getClass().
 */
package app.injection;

import com.allaro.education.ui.main_activity.MainActivity;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainActivityInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object modMainActivity) {
    MainActivity activity = (MainActivity) modMainActivity;
    activity.getClass();
    return new MainActivitySubcomponent(appComponent, new ProvidersModule(), activity);
  }
}
