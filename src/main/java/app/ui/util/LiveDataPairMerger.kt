/*
 * Works like LiveDataPairCombiner. The sources are declared with out variance, so LiveData of any
 * subtype of A or B is accepted.
 */
package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LiveDataPairMerger<A, B, C>(
    private val sourceA: LiveData<out A>,
    private val sourceB: LiveData<out B>,
    private val target: MediatorLiveData<C>,
    private val combiner: (A?, B?) -> C
) : Function1<A?, Unit> {
    /**
     * Reads both current values, not p1, so each source's emission updates the target from the
     * latest pair.
     */
    override fun invoke(p1: A?) {
        target.value = combiner(sourceA.value, sourceB.value)
    }

}
