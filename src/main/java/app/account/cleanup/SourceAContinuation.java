/*
 * Holds the state of a suspended DownloadState.fetchSources call; invokeSuspend saves the resumed
 * value and re-enters fetchSources, passing only this object and nulls.
 */
package app.account.cleanup;

import u6.c_2;

public final class SourceAContinuation extends c_2 {
    public java.lang.String cachedId;
    public java.lang.String cachedName;
    public java.lang.Object result;
    public int signState;
    public final DownloadState owner;

    public java.util.Map cachedMap;

    public SourceAContinuation(DownloadState installInfo, c_2 continuation) {
        super(continuation);
        this.owner = installInfo;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low bits of signState
        // intact.
        this.signState |= Integer.MIN_VALUE;
        return owner.fetchSources(null, null, null, null, this);
    }
}
