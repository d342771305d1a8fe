/*
 * Yes-or-no test on one value of type T, usable as a lambda target.
 */
package functional;

@FunctionalInterface
public interface ValuePredicate<T> {
    boolean test(T t);
}
