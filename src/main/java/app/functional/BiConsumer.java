/*
 * Callback that takes two values, of types T1 and T2, and returns nothing.
 */
package app.functional;

public interface BiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2);
}
