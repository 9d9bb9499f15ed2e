/*
 * Creates a ContactUsComponentImpl for each contact us fragment, reusing the app and main activity
 * components and passing a new ViewModelModule each time.
 */
package app.injection;

import com.allaro.education.ui.profile.contact_us.ContactUsFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class ContactUsInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public ContactUsInjectorFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object modContactUsFragment) {
    // Wrong types fail the cast and null fails at getClass(), so a component is only built for an
    // actual contact us fragment.
    ContactUsFragment fragment = (ContactUsFragment) modContactUsFragment;
    fragment.getClass();
    return new ContactUsComponentImpl(appComponent, activityComponent, new ViewModelModule(), fragment);
  }
}
