package app.scheduled.continuations

/**
 * Dismiss callback that does nothing.
 */
object UnitProvider : () -> Unit {
    /**
     * One shared instance can stand in wherever a () -> Unit is needed.
     */
    override fun invoke() = Unit
}
