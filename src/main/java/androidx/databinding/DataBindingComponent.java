package androidx.databinding;

/**
 * Stands in for the interface the data-binding processor generates. No binding adapter here is an
 * instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
