/*
 * Holds a Context, a String and a resume state for OutboxDocumentLoader.uploadPendingDocument,
 * which it re-enters with itself as the last argument and null for the other four.
 */
package app.finance.summary;

import android.content.Context;

import app.ui4.OutboxDocumentLoader;

public final class ScheduleUiHelpers extends u6.c_2 {
    public Context L$0;
    public String L$1;
    public Object result;
    public int state;

    public ScheduleUiHelpers(s6.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        state |= Integer.MIN_VALUE;
        return OutboxDocumentLoader.uploadPendingDocument(null, null, null, null, this);
    }
}
