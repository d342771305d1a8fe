/*
 * Callbacks for gaining focus, with a flag for the first time, and for losing focus.
 */
package focus;

public interface FocusListener {
    void onFocus(boolean isFirstTime);
    void onUnfocused();
}
