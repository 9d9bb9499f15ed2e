/*
 * Builds a SignUpComponentImpl for each sign-up fragment, with the shared app and authentication
 * components and a new ProvidersModule.
 */
package app.injection;

import com.allaro.education.ui.authentication.sign_up.SignUpFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

public final class SignUpInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public SignUpInjectorFactory(AppComponent appComponent, AuthenticationComponent homeModule) {
    this.appComponent = appComponent;
    this.homeModule = homeModule;
  }

  @Override
  public final AndroidInjector create(Object modSignUpFragment) {
    // Other types fail the cast; null fails at getClass() before the component is constructed.
    SignUpFragment fragment = (SignUpFragment) modSignUpFragment;
    fragment.getClass();
    return new SignUpComponentImpl(appComponent, homeModule, new ProvidersModule(), fragment);
  }
}
