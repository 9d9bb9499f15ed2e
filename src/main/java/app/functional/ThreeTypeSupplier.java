/*
 * Zero-argument apply that returns Object, declared with three input parameters plus R.
 */
package app.functional;

public interface ThreeTypeSupplier<T1, T2, T3, R> {
    Object apply();
}
