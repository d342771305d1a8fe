/*
 * Read-only pair of an event type and a timestamp. create always returns an EventRecordData.
 */
package app.integrity;

public abstract class EventRecord {

    public abstract int getEventType();

    public abstract long getEventTimestamp();

    public static EventRecord create(int eventType, long eventTimestamp) {
        return new EventRecordData(eventType, eventTimestamp);
    }
}
