package apistate

/**
 * Marks the payment calls of ApiService (initiate payment, process order).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentFlow
