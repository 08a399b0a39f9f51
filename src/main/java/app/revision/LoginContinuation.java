/*
 * Lets a suspended DepositShareSource.submit call resume: invokeSuspend keeps the resume value in
 * data, sets the sign bit of label and calls submit again with this object.
 */
package app.revision;

import app.coroutines.internal.Continuation;

// Continuation state for DepositShareSource.submit.
public final class LoginContinuation extends Continuation {
    public final DepositShareSource store;
    public String email;
    public String password;
    public DepositShareSource api;
    public Object data;
    public int label;
    /**
     * attempt and the credential fields are not set here, and the call passes 0 rather than
     * attempt.
     */
    public int attempt;

    public LoginContinuation(DepositShareSource store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.label |= Integer.MIN_VALUE;
        return store.submit(null, null, 0, this);
    }
}
