/*
 * Builds an AnswerKeyComponentImpl for each answer key fragment, sharing the main activity
 * component and creating a new ProvidersModule every time.
 */
package app.injection;

import com.allaro.education.ui.answer_key.AnswerKeyFragment;
import app.di.ProvidersModule;
import dagger.android.AndroidInjector;

public final class AnswerKeyInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public AnswerKeyInjectorFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object modAnswerKeyFragment) {
    // Casting rejects other types with a ClassCastException; getClass() rejects null with a
    // NullPointerException before the component is constructed.
    AnswerKeyFragment fragment = (AnswerKeyFragment) modAnswerKeyFragment;
    fragment.getClass();
    return new AnswerKeyComponentImpl(appComponent, activityComponent, new ProvidersModule(), fragment);
  }
}
