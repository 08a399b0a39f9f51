package app.revision;

import app.coroutines.api.Continuation;

import java.security.NoSuchAlgorithmException;

/**
 * Contract for sync calls that take a continuation; refresh and loadAccount may throw
 * NoSuchAlgorithmException.
 */
public interface SyncGateway {
    Object refresh(JobSyncContinuation continuation) throws NoSuchAlgorithmException;

    /**
     * The caller supplies attempt; this contract places no limit on it.
     */
    Object submit(final String docType, final String docNumber, final int attempt, final Continuation continuation);

    Object loadAccount(final app.coroutines.internal.Continuation continuation) throws NoSuchAlgorithmException;

    String getToken();
}
