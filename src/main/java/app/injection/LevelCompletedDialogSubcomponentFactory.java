/*
 * Creates the injector for a LevelCompletedDialogFragment by passing the application graph, the
 * held main-activity graph, a new ProvidersModule and the fragment to
 * LevelCompletedDialogInjector.
 */
package app.injection;

import com.allaro.education.ui.level_completed_dialog.LevelCompletedDialogFragment;
import dagger.android.AndroidInjector;
import app.di.ProvidersModule;

public final class LevelCompletedDialogSubcomponentFactory implements AndroidInjector.Factory {
    // ==> Fields ==================================================================================

    public final AppComponent appComponent;
    /**
     * Main-activity graph passed unchanged into every injector this factory returns.
     */
    public final MainActivitySubcomponent mainActivitySubcomponent;

    // ==> Constructors ============================================================================

    public LevelCompletedDialogSubcomponentFactory(AppComponent appComponent,
                                                   MainActivitySubcomponent
                                                           mainActivitySubcomponent) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    // ==> Factory =================================================================================

    @Override
    public final AndroidInjector create(Object arg0) {
        // Another type fails here with ClassCastException, while a null passes the cast and is
        // rejected just below with NullPointerException.
        LevelCompletedDialogFragment instance = (LevelCompletedDialogFragment) arg0;
        if ((instance == null) || (instance == null)) {
            throw new NullPointerException();
        }
        // A new ProvidersModule is made on each call, so every injector gets its own module
        // instance.
        return new LevelCompletedDialogInjector(
                appComponent, mainActivitySubcomponent, new ProvidersModule(), instance);
    }
}
