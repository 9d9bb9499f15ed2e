/*
 * Returns a new WebViewFragmentInjector for each WebViewFragment, pairing the stored app and
 * authentication components with a fresh ProvidersModule.
 */
package app.injection;

import com.allaro.education.ui.general.webview.WebViewFragment;
import app.di.ProvidersModule;

public final class WebViewFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final AuthenticationComponent fragmentModule;

    public WebViewFragmentInjectorFactory(AppComponent appComponent, AuthenticationComponent fragmentModule)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        WebViewFragment webViewFragment = (WebViewFragment) instance;
        webViewFragment.getClass();
        // The cast and getClass above throw for a wrong type or null, so the injector always gets
        // a non-null WebViewFragment.
        return new WebViewFragmentInjector(appComponent, fragmentModule, new ProvidersModule(), webViewFragment);
    }
}
