package callback;

import errorreporting.ErrorLogger;

/**
 * Sends the sticker panel's errors to the app's error log.
 */
public class ErrorCallbackImpl implements ErrorCallback {
	@Override
	public void onError(Throwable throwable) {
		ErrorLogger.INSTANCE.log(throwable);
	}
}
