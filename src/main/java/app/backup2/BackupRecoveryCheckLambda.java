/*
 * Refreshes two Compose state holders from the recovery key and two marker files in the app's
 * files directory, as a coroutine body that finishes in one step without suspending. Variant 0
 * stores a boolean saying whether decryptRecoveryFile returned a non-null value, and it requires
 * that for readiness. Any other variant stores the decrypt result itself and judges readiness from
 * the marker files alone. invoke builds a fresh copy through create and runs invokeSuspend at
 * once, so both states are written before it returns Unit.
 */
package app.backup2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.ui4.BackupRecovery;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.time.format.DateTimeFormatter;

public final class BackupRecoveryCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final Context context;
    public final MutableState hasKeyState;
    public final MutableState recoveryState;

    /**
     * The int sets variant; create keeps 0 as 0 and turns every other value into 1, which
     * invokeSuspend handles the same way.
     */
    public BackupRecoveryCheckLambda(Context context, MutableState mutableState, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.context = context;
        this.hasKeyState = mutableState;
        this.recoveryState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                // Each invocation runs on a new instance bound to the given continuation, never on
                // this one.
                BackupRecoveryCheckLambda backupRecoveryCheckLambda = (BackupRecoveryCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                backupRecoveryCheckLambda.invokeSuspend(unit);
                return unit;
            default:
                BackupRecoveryCheckLambda backupRecoveryCheckLambda2 = (BackupRecoveryCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                backupRecoveryCheckLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean z = false;
        MutableState recoveryState = this.recoveryState;
        Context context = this.context;
        MutableState hasKeyState = this.hasKeyState;
        switch (variant) {
            case 0: {
                Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if the coroutine was resumed with a failure, before any state is
                // touched.
                kotlin.ResultKt.throwOnFailure(obj);
                boolean hasKey = BackupRecovery.decryptRecoveryFile(context) != null;
                DateTimeFormatter dateFormatter = BackupUi.DATE_FORMATTER;
                // Written first because the readiness check below reads hasKeyState back, so it
                // sees this fresh value.
                hasKeyState.setValue(hasKey);
                // recovery is ready once a key exists and both marker files are on disk
                recoveryState.setValue(((Boolean) hasKeyState.getValue()).booleanValue()
                        && new File(context.getFilesDir(), "backup_recovery.confirmed").exists()
                        && new File(context.getFilesDir(), "backup_recovery.key").exists() ? true : z);
                return unit;
            }
            default: {
                Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                kotlin.ResultKt.throwOnFailure(obj);
                // In this variant hasKeyState holds whatever decryptRecoveryFile returned, not a
                // boolean.
                hasKeyState.setValue(BackupRecovery.decryptRecoveryFile(context));
                // Readiness here ignores the key: both files present with no decrypted key still
                // gives true.
                recoveryState.setValue(new File(context.getFilesDir(), "backup_recovery.confirmed").exists()
                        && new File(context.getFilesDir(), "backup_recovery.key").exists() ? true : z);
                return unit;
            }
        }
    }
}
