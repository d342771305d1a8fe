/*
 * Declares a request call that can run synchronously or with a callback, can be cancelled, and is
 * created through the nested Factory.
 */
package okhttp3;

public interface Call extends Cloneable {
	Request request();

	Response execute();

	void enqueue(Callback responseCallback);

	void cancel();

	boolean isCanceled();

	interface Factory {
		Call newCall(Request request);
	}
}
