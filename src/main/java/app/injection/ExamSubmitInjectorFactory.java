/*
 * Creates a new ExamSubmitSubcomponent for each ExamSubmitFragment, under the given test-engine
 * activity subcomponent and root component, with a fresh ProvidersModule each time.
 */
package app.injection;

import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment;

import dagger.android.AndroidInjector;

import app.di.ProvidersModule;

public final class ExamSubmitInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testEngineActivitySubcomponent;

    public ExamSubmitInjectorFactory(AppComponent appComponent, TestEngineActivitySubcomponent testEngineActivitySubcomponent) {
        this.appComponent = appComponent;
        this.testEngineActivitySubcomponent = testEngineActivitySubcomponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ExamSubmitFragment fragment = (ExamSubmitFragment) instance;
        // getClass() serves as the null check; an argument of another type has already failed at
        // the cast.
        fragment.getClass();
        return new ExamSubmitSubcomponent(this.appComponent, this.testEngineActivitySubcomponent, new ProvidersModule(), fragment);
    }
}
