/*
 * Singleton that records two yes/no analytics events, one per gesture outcome, each built as a
 * single key and value passed to Analytics.instance.log.
 */
package app.drip;

import kotlin.NoWhenBranchMatchedException;

import analytics.Analytics;
import analytics.AnalyticsEvent;

public final class DripOverlayGestureLogger {
    public static final DripOverlayGestureLogger instance = new DripOverlayGestureLogger();

    /**
     * Logs drip_overlay_gesture_apply as "yes" when select is true, otherwise "no".
     */
    public final void logGestureApply(boolean select) {
        String answer;
        if (select) {
            answer = "yes";
        } else {
            if (select) {
               throw new NoWhenBranchMatchedException();
            }

            answer = "no";
        }

        Analytics.instance.log((new AnalyticsEvent.Builder()).put("drip_overlay_gesture_apply", answer));
    }

    /**
     * Same pattern under drip_overlay_gesture_cancel, with fling choosing the answer.
     */
    public final void logGestureCancel(boolean fling) {
        String answer;
        if (fling) {
            answer = "yes";
        } else {
            if (fling) {
                throw new NoWhenBranchMatchedException();
            }

            answer = "no";
        }

        Analytics.instance.log((new AnalyticsEvent.Builder()).put("drip_overlay_gesture_cancel", answer));
    }
}
