package app.backup2;

import android.content.Context;
import app.ui4.BackupRecovery;
import kotlinx.coroutines.CoroutineScope;
import app.util.s3_2;

import java.io.File;
import java.time.format.DateTimeFormatter;

/**
 * Variant 0 stores a Boolean in hasKeyState. Any other variant stores whatever readRecoveryKey
 * returns, so the state passed in must suit the variant.
 */
public final class BackupRecoveryCheckLambda extends u6.j_2 implements E6.n_2 {
    public final int variant;
    public final Context context;
    public final b0.Y_2 hasKeyState;
    public final b0.Y_2 recoveryState;

    public BackupRecoveryCheckLambda(Context context, b0.Y_2 mutableState, b0.Y_2 mutableState2, s6.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.context = context;
        this.hasKeyState = mutableState;
        this.recoveryState = mutableState2;
    }

    @Override
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        // The copy passes the variant as a literal so a restarted block keeps the same branch.
        switch (this.variant) {
            case 0:
                return new BackupRecoveryCheckLambda(this.context, this.hasKeyState, this.recoveryState, continuation, 0);
            default:
                return new BackupRecoveryCheckLambda(this.context, this.hasKeyState, this.recoveryState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                BackupRecoveryCheckLambda backupRecoveryCheckLambda = (BackupRecoveryCheckLambda) create((CoroutineScope) obj, (s6.d_2) obj2);
                n6.F_2 unit = n6.F_2.a;
                backupRecoveryCheckLambda.invokeSuspend(unit);
                return unit;
            default:
                BackupRecoveryCheckLambda backupRecoveryCheckLambda2 = (BackupRecoveryCheckLambda) create((CoroutineScope) obj, (s6.d_2) obj2);
                n6.F_2 unit2 = n6.F_2.a;
                backupRecoveryCheckLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Neither branch suspends; each runs to completion on the first call.
        int variant = this.variant;
        n6.F_2 unit = n6.F_2.a;
        boolean z = false;
        b0.Y_2 recoveryState = this.recoveryState;
        Context context = this.context;
        b0.Y_2 hasKeyState = this.hasKeyState;
        switch (variant) {
            case 0: {
                t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(obj);
                boolean hasKey = BackupRecovery.readRecoveryKey(context) != null;
                DateTimeFormatter dateFormatter = BackupUi.DATE_FORMATTER;
                // hasKeyState must be set before recoveryState is computed, because the next line
                // reads the flag back from that state.
                hasKeyState.setValue(hasKey);
                // recovery is ready once a key exists and both marker files are on disk
                recoveryState.setValue(((Boolean) hasKeyState.getValue()).booleanValue()
                        && new File(context.getFilesDir(), "backup_recovery.confirmed").exists()
                        && new File(context.getFilesDir(), "backup_recovery.key").exists() ? true : z);
                return unit;
            }
            default: {
                t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(obj);
                // Here recoveryState ignores the key and depends only on both files existing under
                // getFilesDir. z is always false, so the ternary equals the file check.
                hasKeyState.setValue(BackupRecovery.readRecoveryKey(context));
                recoveryState.setValue(new File(context.getFilesDir(), "backup_recovery.confirmed").exists()
                        && new File(context.getFilesDir(), "backup_recovery.key").exists() ? true : z);
                return unit;
            }
        }
    }
}
