/*
 * Abstract base of the option sections, declaring a completion callback.
 */
package app.optiongrid

abstract class Section {
    interface OnCompleteListener {
        fun onComplete()
    }
}
