/*
 * Sends poster-editor analytics events through the shared Analytics.instance. Four methods log
 * fixed events for the poster's click, cancel, error and apply outcomes. Two image-item methods
 * also carry a category under the key "value".
 */
package app.editor2;

import analytics.Analytics;
import analytics.AnalyticsEvent;

public final class PosterAnalytics {

    /**
     * Single shared instance; the class keeps no state, so any caller can use it.
     */
    public static final PosterAnalytics instance = new PosterAnalytics();

    public final void onPosterClicked() {
        Analytics.instance.logEvent(new AnalyticsEvent.Builder().build("POSTER_clicked"));
    }

    public final void onPosterCanceled() {
        Analytics.instance.logEvent(new AnalyticsEvent.Builder().build("POSTER_canceled"));
    }

    public final void onPosterError() {
        Analytics.instance.logEvent(new AnalyticsEvent.Builder().build("POSTER_error"));
    }

    public final void onPosterApplied() {
        Analytics.instance.logEvent(new AnalyticsEvent.Builder().build("POSTER_applied"));
    }

    public final void onImageItemSaved(String category) {
        // A null category is logged as "unknown", so the event always has a value entry.
        Analytics.instance.logEvent(new AnalyticsEvent.Builder().put("value", category == null ? "unknown" : category).build("image_poster_item_saved"));
    }

    public final void onImageItemClicked(String category) {
        Analytics.instance.logEvent(new AnalyticsEvent.Builder().put("value", category == null ? "unknown" : category).build("image_poster_item_clicked"));
    }
}
