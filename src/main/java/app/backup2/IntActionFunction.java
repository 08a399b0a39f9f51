/*
 * Composable lambda that renders BackupSummary for the held BackupRecord; both variants make the
 * same call.
 */
package app.backup2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.backup.BackupRecord;

public final class IntActionFunction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final BackupRecord holder;

    /**
     * The middle int is not stored; only the last one sets variant.
     */
    public IntActionFunction(BackupRecord backupRecord, int i, int i2) {
        this.variant = i2;
        this.holder = backupRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; only the composer is used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0:
                BackupUi.BackupSummary(this.holder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                BackupUi.BackupSummary(this.holder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
