/*
 * Zero-argument apply that returns Object, declared with four input parameters plus R.
 */
package app.functional;

public interface FourTypeSupplier<T1, T2, T3, T4, R> {
    Object apply();
}
