/*
 * Creates a SyllabusFragmentInjector for each SyllabusFragment, passing the stored app component
 * and test engine activity subcomponent plus a new NetworkModule.
 */
package app.injection;

import com.solralor.testengine.ui.syllabus.SyllabusFragment;
import app.di.NetworkModule;

public final class SyllabusFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public final TestEngineActivitySubcomponent parent;

    public SyllabusFragmentInjectorFactory(AppComponent appComponent, TestEngineActivitySubcomponent parent)
    {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        SyllabusFragment syllabusFragment = (SyllabusFragment) instance;
        syllabusFragment.getClass();
        // The cast and getClass above reject a wrong type or null, so the injector always gets a
        // non-null SyllabusFragment.
        return new SyllabusFragmentInjector(appComponent, parent, new NetworkModule(), syllabusFragment);
    }
}
