/*
 * Creates a ProfileComponentImpl for each school detail fragment, sharing the app and
 * authentication components and giving each a fresh ViewModelModule.
 */
package app.injection;

import app.school.detail.SchoolDetailFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class ProfileInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final AuthenticationComponent homeModule;

  public ProfileInjectorFactory(AppComponent appComponent, AuthenticationComponent homeModule) {
    this.appComponent = appComponent;
    this.homeModule = homeModule;
  }

  @Override
  public final AndroidInjector create(Object modSchoolDetailFragment) {
    // A wrong type fails the cast and null fails at getClass(), before any component is built.
    SchoolDetailFragment fragment = (SchoolDetailFragment) modSchoolDetailFragment;
    fragment.getClass();
    return new ProfileComponentImpl(appComponent, homeModule, new ViewModelModule(), fragment);
  }
}
