/*
 * Lets a suspended OutboxShareSource.loadAccount call resume: invokeSuspend keeps the resume value
 * in input, sets the sign bit of state and calls loadAccount again with this object.
 */
package app.revision;

import app.coroutines.internal.Continuation;

// Continuation state for OutboxShareSource.loadAccount.
public final class SessionLoadContinuation extends Continuation {
    public final OutboxShareSource repository;
    public OutboxShareSource session;
    public Object payload;
    public Object input;
    public String token;
    public int state;

    public SessionLoadContinuation(OutboxShareSource session, Continuation completion) {
        super(completion);
        // The constructor argument is stored in repository, so the session field stays null in
        // this class.
        this.repository = session;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return repository.loadAccount(this);
    }
}
