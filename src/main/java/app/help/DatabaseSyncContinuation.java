/*
 * Continuation frame that resumes DemoDataSeeder.syncDatabase, passing null and itself, with
 * public slots for the resumed value, the step label, an AppDatabase and a seeder.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.AppDatabase;

public final class DatabaseSyncContinuation extends ContinuationImpl {
    public AppDatabase database;
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public DemoDataSeeder service;

    public DatabaseSyncContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 1 becomes 0x80000001 and the step number stays readable
        // in the low bits, while a second OR leaves the value as it is.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncDatabase(null, this);
    }
}
