/*
 * Immutable event carrying a non-null payload and a non-null Priority; construction fails fast
 * with a NullPointerException naming the missing field. Equality compares both payload and
 * priority, and hashing mixes both hashes using the multiplier 1000003.
 */
package events;

import com.google.android.datatransport.Priority;

public final class PayloadEvent extends Event2 {
    public final Object payload;
    public final Priority priority;

    public PayloadEvent(Object payload, Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            boolean result;
            if (other instanceof Event2) {
                Event2 event = (Event2)other;
                PayloadEvent otherEvent = (PayloadEvent)event;
                Object otherPayload = otherEvent.payload;
                if (this.payload.equals(otherPayload)) {
                    PayloadEvent self = this;
                    PayloadEvent otherPriorityEvent = (PayloadEvent)event;
                    if (self.priority.equals(otherPriorityEvent.priority)) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003 squared, where int overflow simply wraps, then XORs in the payload
        // hash, multiplies by 1000003, and finally XORs in the priority hash.
        return (1000003 * 1000003 ^ payload.hashCode()) * 1000003 ^ priority.hashCode();
    }

    @Override
    public final String toString() {
        // The code slot always prints null, because a null Encoding is concatenated; only the
        // payload and priority reflect this instance.
        return "Event{code=" + (Encoding)null + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
