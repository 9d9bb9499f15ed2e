/*
 * Runs block with a collector that writes each emitted value straight into stateFlow, so only the
 * latest emission stays visible.
 */
package app.base.utils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun collectStateFlow(
    block: suspend (FlowCollector<Any>) -> Unit,
    stateFlow: MutableStateFlow<Any>
) {
    block(
        object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
            	stateFlow.value = value
            }
        }
    )
}
