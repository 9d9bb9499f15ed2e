/*
 * Builds one AuthenticationComponent per AuthenticationActivity, from the root component, two new
 * SettingsPlaceholder objects and the activity.
 */
package app.injection;

import app.di.provider.SettingsPlaceholder;

import com.allaro.education.ui.authentication.AuthenticationActivity;

import dagger.android.AndroidInjector;

public final class AuthenticationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AuthenticationInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        AuthenticationActivity authenticationActivity = (AuthenticationActivity) instance;
        // getClass() is the null check: a null activity throws NullPointerException here, after an
        // argument of the wrong type has already failed the cast.
        authenticationActivity.getClass();
        return new AuthenticationComponent(this.appComponent, new SettingsPlaceholder(), new SettingsPlaceholder.Marker(), authenticationActivity);
    }
}
