/*
 * Turns each analysis fragment passed to create() into a VelreVanAnalysisFragmentInjector that
 * holds the app component and the main activity component.
 */
package app.injection;

import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

/**
 * Creates a VelreVanAnalysisComponentImpl per VelreVanAnalysisFragment. Each shares the activity
 * component and gets a fresh ProvidersModule.
 */
public final class VelreVanAnalysisInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public VelreVanAnalysisInjectorFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object modVelreVanAnalysisFragment) {
    // Casting throws ClassCastException for any other type, and getClass() throws
    // NullPointerException for null, so the injector is made only for a non-null analysis
    // fragment.
    VelreVanAnalysisFragment fragment = (VelreVanAnalysisFragment) modVelreVanAnalysisFragment;
    fragment.getClass();
    return new VelreVanAnalysisFragmentInjector(appComponent, activityComponent, new ProvidersModule(), fragment);
  }
}
