/*
 * Turns a list of event records into Android Bundles, one per record, with the type under
 * "event_type" and the timestamp under "event_timestamp". addEvent appends a record stamped with
 * the current wall-clock time in milliseconds.
 */
package app.integrity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EventBundles {

    public static final List toBundles(List events) {
        List bundles = new ArrayList();
        Iterator iter = events.iterator();

        while (iter.hasNext()) {
            // Every element must be an EventRecord, or this cast throws ClassCastException.
            EventRecord record = (EventRecord) iter.next();
            Bundle event = new Bundle();
            event.putInt("event_type", record.getEventType());
            event.putLong("event_timestamp", record.getEventTimestamp());
            bundles.add(event);
        }
        return bundles;
    }

    public static final void addEvent(int eventType, List events) {
        events.add(EventRecord.create(eventType, System.currentTimeMillis()));
    }
}
