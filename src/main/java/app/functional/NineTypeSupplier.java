/*
 * Zero-argument apply that returns Object, declared with nine input parameters plus R.
 */
package app.functional;

public interface NineTypeSupplier<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    Object apply();
}
