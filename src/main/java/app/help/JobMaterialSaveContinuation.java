/*
 * Continuation frame that resumes DemoDataSeeder.saveJobMaterial, carrying a step label, a job id,
 * a JobMaterialDao and a seeder for that method.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.jobs.JobMaterialDao;

public final class JobMaterialSaveContinuation extends ContinuationImpl {
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public String jobId;
    public JobMaterialDao jobMaterialDao;
    public Object resultValue;
    public DemoDataSeeder service;

    public JobMaterialSaveContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value lands in resultValue; result is not touched by this method.
        this.resultValue = obj;
        // Setting the sign bit keeps the step bits, so label 2 reads 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveJobMaterial(null, this);
    }
}
