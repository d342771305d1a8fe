/*
 * Finds the exit screen's ad container and its two text buttons under a root FrameLayout and keeps
 * them as typed fields. bind checks each required child in a fixed order and throws on the first
 * one missing, naming its resource ID.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.branera.adlib.IdRes;

import androidx.viewbinding.ViewBindings;

public final class ExitScreenBinding {
    public final FrameLayout rootView;
    public final LinearLayout nativeAdContainer;
    public final TextView cancelButton;
    public final TextView okButton;
    /**
     * Same object as rootView; bind passes the root into both slots.
     */
    public final FrameLayout rootFrame;

    public ExitScreenBinding(FrameLayout rootView, LinearLayout nativeAdContainer, TextView cancelButton, TextView okButton, FrameLayout rootFrame) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.rootFrame = rootFrame;
    }

    /**
     * The root must be a FrameLayout, or the cast throws ClassCastException. Checks run in the
     * order ad container, cancel, then ok, so if both buttons are absent the message names the
     * cancel button's ID.
     */
    public static ExitScreenBinding bind(View rootView) {
        int id;
        LinearLayout nativeAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, IdRes.exit_nativeAdContainer);
        if (nativeAdContainer == null) {
            id = IdRes.exit_nativeAdContainer;
        } else {
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, IdRes.exit_screen_cancel);
            if (cancelButton == null) {
                id = IdRes.exit_screen_cancel;
            } else {
                TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, IdRes.exit_screen_ok);
                if (okButton == null) {
                    id = IdRes.exit_screen_ok;
                } else {
                    FrameLayout frameLayout = (FrameLayout) rootView;
                    return new ExitScreenBinding((FrameLayout) rootView, nativeAdContainer, cancelButton, okButton, frameLayout);
                }
            }
        }
        // Reached only when a lookup returned null; id holds the first missing view's ID, turned
        // into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
