/*
 * Yes-or-no check that takes no arguments and answers through isMet.
 */
package app.functional;

public interface BooleanCondition {
    boolean isMet();
}
