/*
 * Builds a CreatePasswordFragmentInjector for each create password fragment, sharing the app and
 * authentication components and passing a fresh ViewModelModule.
 */
package app.injection;

import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class CreatePasswordInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public CreatePasswordInjectorFactory(AppComponent appComponent, AuthenticationComponent homeModule) {
    this.appComponent = appComponent;
    this.homeModule = homeModule;
  }

  @Override
  public final AndroidInjector create(Object modCreatePasswordFragment) {
    // Non-matching objects fail the cast; null is turned into a NullPointerException by getClass()
    // before any injector is made.
    CreatePasswordFragment fragment = (CreatePasswordFragment) modCreatePasswordFragment;
    fragment.getClass();
    return new CreatePasswordFragmentInjector(appComponent, homeModule, new ViewModelModule(), fragment);
  }
}
