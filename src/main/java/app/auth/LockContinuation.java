/*
 * Holds the suspended state of AuthRepository.refreshSessionIfNeeded and resumes it on the same
 * repository.
 */
package app.auth;

import continuation.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class LockContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public AuthRepository owner;
    public Mutex mutex;
    /**
     * Fixed at construction, so resuming always calls back into the repository that created it,
     * while owner and mutex stay mutable.
     */
    public final AuthRepository repository;

    public LockContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshSessionIfNeeded(this);
    }
}
