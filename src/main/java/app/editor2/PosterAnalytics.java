package app.editor2;

import analytics.Analytics;
import analytics.AnalyticsEvent;

/**
 * Shared instance. Each method sends one fixed-name event to Analytics.instance.
 */
public final class PosterAnalytics {

    public static final PosterAnalytics instance = new PosterAnalytics();

    /**
     * The four POSTER_ events carry only the event name and no value.
     */
    public final void onPosterClicked() {
        Analytics.instance.track(new AnalyticsEvent.Builder().event("POSTER_clicked"));
    }

    public final void onPosterCanceled() {
        Analytics.instance.track(new AnalyticsEvent.Builder().event("POSTER_canceled"));
    }

    public final void onPosterError() {
        Analytics.instance.track(new AnalyticsEvent.Builder().event("POSTER_error"));
    }

    public final void onPosterApplied() {
        Analytics.instance.track(new AnalyticsEvent.Builder().event("POSTER_applied"));
    }

    /**
     * A null category is sent as "unknown", so these events always carry a value.
     */
    public final void onImageItemSaved(String category) {
        Analytics.instance.track(new AnalyticsEvent.Builder().eventWithValue("image_poster_item_saved", category == null ? "unknown" : category));
    }

    public final void onImageItemClicked(String category) {
        Analytics.instance.track(new AnalyticsEvent.Builder().eventWithValue("image_poster_item_clicked", category == null ? "unknown" : category));
    }
}
