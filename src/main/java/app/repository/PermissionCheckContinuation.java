/*
 * Resume frame for EstimateDocBuilder.issueDocument. It holds just the resume step and the
 * incoming result, and re-enters issueDocument with itself when resumed.
 */
package app.repository;

import app.coroutines.Continuation;
import java.security.NoSuchAlgorithmException;

public final class PermissionCheckContinuation extends Continuation {
    public int label;
    public Object result;
    public final EstimateDocBuilder owner;

    public PermissionCheckContinuation(EstimateDocBuilder argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoSuchAlgorithmException {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.issueDocument(null, null, null, this);
    }
}
