package application

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The application root: builds the app's component and injects itself before any subclass's
 * onCreate body reads an injected field; activities and services are injected from [androidInjector].
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract fun createAppComponent(): AndroidInjector<Any>

    abstract fun startupCallback(): Any

    override fun onCreate() {
        createAppComponent().inject(this)
        super.onCreate()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
