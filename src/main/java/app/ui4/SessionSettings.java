/*
 * Immutable holder for a timestamp, a SessionSettingsType and three Boolean flags, each copied by
 * cast from a SessionSettingsBuilder. A null field stays null, and a field of another type throws
 * ClassCastException.
 */
package app.ui4;

import app.invoice.SessionSettingsBuilder;

public final class SessionSettings {
    public final Long timestamp;
    public final SessionSettingsType type;
    public final Boolean firstSetting;
    public final Boolean secondSetting;
    public final Boolean thirdSetting;

    public SessionSettings(SessionSettingsBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.type = (SessionSettingsType) builder.type;
        this.firstSetting = (Boolean) builder.firstSetting;
        this.secondSetting = (Boolean) builder.secondSetting;
        this.thirdSetting = (Boolean) builder.thirdSetting;
    }
}
