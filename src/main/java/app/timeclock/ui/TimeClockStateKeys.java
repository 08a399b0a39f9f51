/*
 * Holds one d_2 constant built from SettingKeys content, false and a fixed int.
 */
package app.timeclock.ui;

import app.persistent.d_2;

public abstract class TimeClockStateKeys {

    public static final d_2 keyOne = new d_2(SettingKeys.stateKeyOneContent, false, 1360542465);
}
