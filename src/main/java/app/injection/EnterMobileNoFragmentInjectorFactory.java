package app.injection;

import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment;
import providers.ProvidersModule;

public final class EnterMobileNoFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final HomeModule fragmentModule;

    public EnterMobileNoFragmentInjectorFactory(AppComponent appComponent, HomeModule fragmentModule)
    {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        EnterMobileNoFragment enterMobileNoFragment = (EnterMobileNoFragment) instance;
        // getClass turns a null argument into a NullPointerException here. Each call gets its own
        // new ProvidersModule, so injectors share no module instance.
        enterMobileNoFragment.getClass();
        return new EnterMobileNoFragmentInjector(appComponent, fragmentModule, new ProvidersModule(11), enterMobileNoFragment);
    }
}
