package app.viewmodel2

import androidx.lifecycle.a0_2

/**
 * Une interface qui expose une instance de [Repository].
 */
interface ViewModelRepositoryHolder : a0_2 {
    /**
     * Implementers must provide the repository; this interface only exposes it.
     */
    val repository: Repository
}
