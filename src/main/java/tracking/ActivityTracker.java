package tracking;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import session.TrackedView;

/**
 * Holds the views whose visibility is watched, for the walkers of view.visibility.
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    private final Collection<TrackedView> trackedViews = new CopyOnWriteArrayList<>();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Collection<TrackedView> getTrackedViews() {
        return trackedViews;
    }
}
