package functional;

/// ThrowingFunction<T, R> — function that may throw IOException
public interface ThrowingFunction<T, R> {
    /**
     * The checked IOException reaches the caller, so each call site must catch it or declare it.
     */
    R apply(T value) throws java.io.IOException;
}
