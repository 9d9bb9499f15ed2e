/*
 * Creates the injector for a LogoutDialogFragment under the main activity's component. Each create
 * call builds a new ViewModelModule and passes it, with the fragment and both components, to
 * LogoutDialogComponentImpl.
 */
package app.injection;

import com.allaro.education.ui.logout.LogoutDialogFragment;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class LogoutDialogInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent mainComponent;

    public LogoutDialogInjectorFactory(final AppComponent appComponent, final MainActivitySubcomponent mainComponent) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast restricts this factory to LogoutDialogFragment instances; other types throw
        // ClassCastException.
        final LogoutDialogFragment target = (LogoutDialogFragment) instance;
        final ViewModelModule module = new ViewModelModule();
        return new LogoutDialogComponentImpl(this.appComponent, this.mainComponent, module, target);
    }
}
