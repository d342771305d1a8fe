/*
 * Turns an HttpRequest into an RxJava Single whose result type is left raw.
 */
package app.transform;

import io.reactivex.Single;

public interface Converter {
    Single convert(HttpRequest request);
}
