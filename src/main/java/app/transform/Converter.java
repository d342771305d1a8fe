package app.transform;

import async.Completable2;

public interface Converter {
    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    Completable2 convert(HttpRequest request);
}
