/*
 * Resumption state for SessionStatusCollector.handleStatus, which this object re-enters with
 * itself after storing the resumed value in result.
 */
package app.auth2;

public final class UpdateCheckContinuation extends u6.ContinuationImpl {
  public SessionStatusCollector caller;
  public Object result;
  public int labels;
  public final SessionStatusCollector owner;

  public UpdateCheckContinuation(SessionStatusCollector caller, s6.Continuation continuation) {
    super(continuation);
    this.owner = caller;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    // The sign bit makes labels negative before the re-entry.
    labels |= Integer.MIN_VALUE;
    return this.owner.handleStatus(null, this);
  }
}
