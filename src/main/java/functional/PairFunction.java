/*
 * Function from two arguments, of types T and U, to a result of type R.
 */
package functional;

public interface PairFunction<T, U, R> {
    R apply(T t, U u);
}
