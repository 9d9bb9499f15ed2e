/*
 * Holds string constants in a companion object, so callers read them as Constants.NAME without an
 * instance; SUBMITTED alone is lowercase.
 */
package com.allaro.datamanager.utils

class Constants {
    companion object {
        const val ATTEMPT_MISSED_TEST = "Attempt Missed Test"
        const val RESUME = "Resume"
        const val RESUME_MISSED_TEST = "Resume Missed Test"
        const val VIEW_RESULT = "View Result"
        const val VIEW_MISSED_TEST_RESULT = "View Missed Test Result"
        const val SUBMITTED = "submitted"
        const val TAKE_TEST = "Take test"
    }
}
