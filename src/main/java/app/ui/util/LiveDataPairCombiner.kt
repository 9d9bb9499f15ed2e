/*
 * Recomputes a MediatorLiveData value from two sources whenever it is invoked as a source
 * observer, for example through addSource. It ignores the value passed in and reads the current
 * value of both sources instead. Either value can be null before that source first emits.
 */
package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LiveDataPairCombiner<A, B, C>(
    private val sourceA: LiveData<A>,
    private val sourceB: LiveData<B>,
    private val target: MediatorLiveData<C>,
    private val combiner: (A?, B?) -> C
) : Function1<A?, Unit> {
    /**
     * Uses setValue, which LiveData allows only on the main thread.
     */
    override fun invoke(p1: A?) {
        target.value = combiner(sourceA.value, sourceB.value)
    }
}
