package app.test

import oj.n_2

object FeatureFlags {
  /**
   * Computed once, on first access to FeatureFlags; later changes are not seen.
   */
  val cnapsEnabled: Boolean = n_2.d1("cnaps", "cnaps", false)
}
