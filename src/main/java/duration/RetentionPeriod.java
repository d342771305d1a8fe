/*
 * Supplies a fixed retention span through a shared instance: thirty days in milliseconds, which is
 * 2,592,000,000.
 */
package duration;

import java.util.concurrent.TimeUnit;

public final class RetentionPeriod {

    public static final RetentionPeriod INSTANCE = new RetentionPeriod();

    public final long retentionMillis() {
        return TimeUnit.DAYS.toMillis(30L);
    }
}
