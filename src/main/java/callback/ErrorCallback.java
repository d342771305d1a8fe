/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package callback;

public interface ErrorCallback {
	void onError(Throwable throwable);
}
