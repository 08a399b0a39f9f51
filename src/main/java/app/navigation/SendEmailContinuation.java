/*
 * Holds the saved Context, String and EmailOutboxEntity of OutboxHelpers.enqueueSendWorker between
 * suspensions; on resume it stores the result and calls that method again with itself.
 */
package app.navigation;

import android.content.Context;

import outbox.OutboxHelpers;

import room.email.EmailOutboxEntity;

public final class SendEmailContinuation extends u6.c_2 {
    public Context L$0;
    public String L$1;
    public EmailOutboxEntity L$2;
    public Object result;
    public int label;

    public SendEmailContinuation(s6.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return OutboxHelpers.enqueueSendWorker(null, null, null, this);
    }
}
