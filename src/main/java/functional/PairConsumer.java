/*
 * Callback that takes two values, of types T and U, and returns nothing.
 */
package functional;

public interface PairConsumer<T, U> {
    void accept(T t, U u);
}
