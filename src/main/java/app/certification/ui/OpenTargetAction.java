/*
 * Zero-argument action with two behaviors. In mode 0 it opens the target string as a URI through a
 * VIEW intent. In any other mode it passes the context and target to
 * RecoveryKeyUi.copyRecoveryKey. Both paths return kotlin.Unit.INSTANCE.
 */
package app.certification.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.backup.recovery.RecoveryKeyUi;

public final class OpenTargetAction implements kotlin.jvm.functions.Function0 {

    public final Context context;
    public final String target;

    public OpenTargetAction(
            int type,
            Context context,
            String target) {
        this.mode = type;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Uri.parse accepts any string, and Android picks the handling activity from the
                // VIEW action and the URI.
                this.context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(this.target)));
                break;
            case 1:
                RecoveryKeyUi.copyRecoveryKey(this.context, this.target);
                break;
            default:
                RecoveryKeyUi.copyRecoveryKey(this.context, this.target);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final int mode;
}
