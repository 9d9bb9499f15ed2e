/*
 * Marks functions whose Flow or Observable return the factory adapts.
 */
package api.response

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class FlowResponse
