/*
 * Builds ViewModels for ViewModelProvider by looking up the requested class in an injected map of
 * providers and returning a fresh instance from that provider.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class AppViewModelFactory(private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>)
    : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = try {
            providers[modelClass] as Provider<T>
        } catch (e: ClassCastException) {
            throw IllegalStateException("Wrong provider type registered for ViewModel type $modelClass")
        }
        // A provider that returns null is rejected with IllegalArgumentException, so null is never
        // handed back to the caller.
        return creator.get()
            ?: throw IllegalArgumentException("Provider for $modelClass returned null")
    }
}
