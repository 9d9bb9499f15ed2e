/*
 * A single-method callback that receives a String value.
 */
package signup.additionaldetails

interface StringCallback {
    fun accept(s: String)
}
