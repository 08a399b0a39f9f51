/*
 * Kotlin ContinuationImpl holding the resume state for TimeEntryRepository.stopTimer: an object
 * slot, two Strings and a TimeEntryDao stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.time.TimeEntryDao;

public final class TimeEntryDaoStateCont extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public TimeEntryDao L$3;
    public Object result;
    public int label;
    public final TimeEntryRepository repository;

    public TimeEntryDaoStateCont(TimeEntryRepository timeEntryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = timeEntryRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and both real arguments are null, so this object alone links
        // the re-entry to the earlier call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.stopTimer(null, null, this);
    }
}
