/*
 * Continuation frame that resumes DemoDataSeeder.syncJobMaterial, with slots for a job id, a
 * material id, a JobMaterialDao, a seeder and the step label.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.jobs.JobMaterialDao;

public final class JobMaterialSyncContinuation extends ContinuationImpl {
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public String jobId;
    public JobMaterialDao jobMaterialDao;
    public String materialId;
    public Object resultValue;
    public DemoDataSeeder service;

    public JobMaterialSyncContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is written to resultValue; the result field stays as it was.
        this.resultValue = obj;
        // Label 4 becomes 0x80000004; repeating the OR changes nothing further.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncJobMaterial(null, this);
    }
}
