/*
 * Resume state for TimeClockRepo.updateSettings: the repo, a String and a TimeClockSettingsEntity
 * stay here across a suspension.
 */
package app.repository;

import room.timeclock.TimeClockSettingsEntity;

public final class SettingsLookupStateCont extends u6.c_2 {
    public TimeClockRepo L$0;
    public String L$1;
    public TimeClockSettingsEntity L$2;
    public Object result;
    public int label;
    public final TimeClockRepo service;

    public SettingsLookupStateCont(TimeClockRepo timeClockRepo, u6.c_2 continuation) {
        super(continuation);
        this.service = timeClockRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and both real arguments are null on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.service.updateSettings(null, null, this);
    }
}
