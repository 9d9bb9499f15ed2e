/*
 * A single shared function object that returns false for any argument.
 */
package app.jsr305

object AlwaysFalseLambda : (Any) -> Boolean {

    override fun invoke(extractNullability: Any): Boolean {
        return false
    }
}
