package app.base.utils

/**
 * Declares no members, so it adds nothing beyond what Listener defines.
 */
internal class NoOpListener : Listener
