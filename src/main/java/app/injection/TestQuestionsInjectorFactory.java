/*
 * Creates the injector for a TestQuestionsFragment under the test engine activity. Each create
 * call builds a new ViewModelModule and passes it, with the fragment and both components, to
 * TestQuestionsComponentImpl.
 */
package app.injection;

import com.solralor.testengine.ui.questions.TestQuestionsFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class TestQuestionsInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testComponent;

    public TestQuestionsInjectorFactory(final AppComponent appComponent, final TestEngineActivitySubcomponent testComponent) {
        this.appComponent = appComponent;
        this.testComponent = testComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast limits this factory to TestQuestionsFragment; other types throw
        // ClassCastException.
        final TestQuestionsFragment target = (TestQuestionsFragment) instance;
        final ViewModelModule module = new ViewModelModule();
        return new TestQuestionsComponentImpl(this.appComponent, this.testComponent, module, target);
    }
}
