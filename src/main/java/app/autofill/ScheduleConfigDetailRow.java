/*
 * A DetailRow whose value is recomputed on each call by asking its ScheduleConfig for the value
 * that matches the enabled flag fixed at construction.
 */
package app.autofill;

public final class ScheduleConfigDetailRow implements DetailRow {
    public final ScheduleConfig config;
    public final boolean enabled;

    public ScheduleConfigDetailRow(ScheduleConfig config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }

    @Override
    public final long value() {
        return this.config.valueFor(this.enabled);
    }
}
