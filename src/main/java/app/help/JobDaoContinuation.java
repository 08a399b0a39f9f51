/*
 * Continuation frame whose resumption calls DemoDataSeeder.loadJobs with null and itself, carrying
 * the resumed value, a step label and a JobDao slot.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.jobs.JobDao;

public final class JobDaoContinuation extends ContinuationImpl {
    public JobDao jobDao;
    public Object result;
    public final DemoDataSeeder owner;
    public int label;

    public JobDaoContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 3 turns into 0x80000003; the step bits survive and the flag is set only once
        // however often this runs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadJobs(null, this);
    }
}
