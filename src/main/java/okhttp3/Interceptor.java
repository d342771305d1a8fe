/*
 * Declares a hook that receives a chain, can read its request, and passes a request onward with
 * proceed to get a response.
 */
package okhttp3;

public interface Interceptor {
	Response intercept(Chain chain);

	interface Chain {
		Request request();

		Response proceed(Request request);

		Call call();

	}
}
