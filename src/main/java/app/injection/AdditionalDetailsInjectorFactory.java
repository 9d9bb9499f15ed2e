/*
 * Creates one AdditionalDetailsComponentImpl per additional-details fragment, reusing the app and
 * authentication components and giving each component a new NetworkModule.
 */
package app.injection;

import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment;
import app.di.NetworkModule;
import dagger.android.AndroidInjector;

public final class AdditionalDetailsInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public AdditionalDetailsInjectorFactory(AppComponent appComponent, AuthenticationComponent homeModule) {
    this.appComponent = appComponent;
    this.homeModule = homeModule;
  }

  @Override
  public final AndroidInjector create(Object modAdditionalDetailsMainFragment) {
    // A non-fragment argument fails the cast; a null one passes the cast and then fails at
    // getClass(), so no component is built for null.
    AdditionalDetailsMainFragment fragment = (AdditionalDetailsMainFragment) modAdditionalDetailsMainFragment;
    fragment.getClass();
    return new AdditionalDetailsComponentImpl(appComponent, homeModule, new NetworkModule(), fragment);
  }
}
