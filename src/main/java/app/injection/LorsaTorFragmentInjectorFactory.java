/*
 * Creates the LorsaTorSubcomponent that injects a LorsaTorFragment. It passes along the app
 * component and main activity subcomponent it holds, so every fragment's subcomponent shares the
 * same parents.
 */
package app.injection;

import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment;
import app.di.ViewModelModule;

public final class LorsaTorFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final MainActivitySubcomponent parent;

    public LorsaTorFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponent parent)
    {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        // Throws ClassCastException if the instance is any other type.
        LorsaTorFragment lorsaTorFragment = (LorsaTorFragment) instance;
        // getClass rejects a null fragment. Each call yields an LorsaTorSubcomponent with its
        // own new ViewModelModule.
        lorsaTorFragment.getClass();
        return new LorsaTorSubcomponent(appComponent, parent, new ViewModelModule(), lorsaTorFragment);
    }
}
