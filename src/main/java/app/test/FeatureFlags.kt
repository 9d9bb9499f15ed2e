package app.test

object FeatureFlags {
  /**
   * Computed once, on first access to FeatureFlags; later changes are not seen.
   */
  val cnapsEnabled: Boolean = "cnaps".equals("cnaps", false)

  /** The timer text as "N mins : SS secs" (spans) instead of "m : ss". */
  val showStyledTimer: Boolean = false
}
