/*
 * Empty generic interface over two type parameters, declaring no methods.
 */
package app.functional;

public interface BiMarker<T1, T2> {
}
