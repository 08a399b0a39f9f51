/*
 * Holds the state of a suspended DownloadState.fetchChecksums call, with cachedId kept across
 * suspension; invokeSuspend saves the resumed value, sets the sign bit of signState and calls
 * fetchChecksums again with nulls for every other argument.
 */
package app.account.cleanup;

import u6.c_2;

public final class SourceBContinuation extends c_2 {
    public java.lang.String cachedId;
    public java.lang.Object result;
    public int signState;
    public final DownloadState owner;

    public SourceBContinuation(DownloadState installInfo, c_2 continuation) {
        super(continuation);
        this.owner = installInfo;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return owner.fetchChecksums(null, null, null, this);
    }
}
