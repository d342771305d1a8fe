/*
 * Callback with separate no-argument success and failure notifications.
 */
package thumbnail;

public interface ResultListener {
    void onSuccess();

    void onFailure();
}
