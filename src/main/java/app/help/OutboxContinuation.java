/*
 * Continuation frame that resumes DemoDataSeeder.processOutbox, carrying the resumed value, a step
 * label, an OutboxDao and a seeder.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.outbox.OutboxDao;

public final class OutboxContinuation extends ContinuationImpl {
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public DemoDataSeeder service;
    public OutboxDao outboxDao;

    public OutboxContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes Integer.MIN_VALUE; the low bits still say which step follows.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processOutbox(null, this);
    }
}
