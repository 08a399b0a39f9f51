/*
 * Continuation frame that resumes DemoDataSeeder.syncMeasurements with null and itself, holding a
 * RalvaTraTaskMeasurementDao slot, a seeder, the resumed value and the step label.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.taskmeasurement.RalvaTraTaskMeasurementDao;

public final class MeasurementContinuation extends ContinuationImpl {
    public RalvaTraTaskMeasurementDao measurementDao;
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public DemoDataSeeder service;

    public MeasurementContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so label 2 becomes 0x80000002 and keeps its step bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncMeasurements(null, this);
    }
}
