@file:JvmName("Events")

package binding

import kotlinx.coroutines.channels.SendChannel

/** Hands a one-off event from a binding's click to the view model's channel without suspending. */
fun <E> sendEvent(channel: SendChannel<E>, value: E) {
    channel.trySend(value)
}
