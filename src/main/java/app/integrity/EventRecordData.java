/*
 * Immutable value holding one event type and one timestamp, compared and hashed by both fields.
 */
package app.integrity;

public final class EventRecordData extends EventRecord {

    public final int eventType;
    public final long eventTimestamp;

    public EventRecordData(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int getEventType() {
        return eventType;
    }

    @Override
    public final long getEventTimestamp() {
        return eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof EventRecord) {
            EventRecord that = (EventRecord) obj;
            return (eventType == that.getEventType() && eventTimestamp == that.getEventTimestamp());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the type with the timestamp folded to 32 bits by XOR of its high and low halves.
        // For example, type 0 gives 0 ^ 1000003 = 1000003, which is then multiplied by 1000003
        // with int overflow before the folded timestamp is XORed in.
        int hash = eventType;
        hash ^= 1000003;

        long timestamp = eventTimestamp;
        hash *= 1000003;
        // The compound XOR narrows the long result back to int, keeping its low 32 bits.
        hash ^= timestamp ^ (timestamp >>> 32);
        return hash;
    }

    @Override
    public final String toString() {
        return "EventRecord{eventType=" + eventType + ", eventTimestamp=" + eventTimestamp + "}";
    }
}
