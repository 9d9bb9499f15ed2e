package app.base.utils

/**
 * Declares no members, so it adds nothing beyond what Listener defines.
 */
internal class NoOpListener : Listener

/**
 * The listener type the providers hand out; it has no callbacks of its own.
 */
interface Listener
