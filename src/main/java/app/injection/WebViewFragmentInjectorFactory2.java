/*
 * Creates a WebViewFragmentSubcomponent for each WebViewFragment, tied to the root component and
 * the main activity subcomponent, with a new ProvidersModule each time.
 */
package app.injection;

import com.allaro.education.ui.general.webview.WebViewFragment;

import dagger.android.AndroidInjector;

import app.di.ProvidersModule;

public final class WebViewFragmentInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent examsModule;

    public WebViewFragmentInjectorFactory2(AppComponent appComponent, MainActivitySubcomponent examsModule) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        WebViewFragment fragment = (WebViewFragment) instance;
        // getClass() is the null check; a fragment of another type has already failed the cast.
        fragment.getClass();
        return new WebViewFragmentSubcomponent(appComponent, examsModule, new ProvidersModule(), fragment);
    }
}
