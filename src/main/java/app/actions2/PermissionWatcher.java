package app.actions2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import app.update.Downloaded;
import app.update.InstallResult;
import app.update.UpdateDownloader;
public final class PermissionWatcher implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState grantedFlag;
    public final Downloaded permissionSource;

    /**
     * The argument order differs from the field order, and kind comes last.
     */
    public PermissionWatcher(Context context, Downloaded downloaded, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.permissionSource = downloaded;
        this.grantedFlag = mutableState;
    }

    /**
     * Every kind runs the same install. grantedFlag is set to TRUE only when installApk returns
     * FileStatus (the app may not install packages yet); any other result leaves it as it was and never sets it to false. Each call repeats
     * the install, using apkFile as read at that moment.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UpdateDownloader updateDownloader = UpdateDownloader.INSTANCE;
                if (updateDownloader.installApk(this.context, this.permissionSource.apkFile).equals(InstallResult.FileStatus.INSTANCE)) {
                    this.grantedFlag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                UpdateDownloader updateDownloader2 = UpdateDownloader.INSTANCE;
                if (updateDownloader2.installApk(this.context, this.permissionSource.apkFile).equals(InstallResult.FileStatus.INSTANCE)) {
                    this.grantedFlag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                UpdateDownloader updateDownloader3 = UpdateDownloader.INSTANCE;
                if (updateDownloader3.installApk(this.context, this.permissionSource.apkFile).equals(InstallResult.FileStatus.INSTANCE)) {
                    this.grantedFlag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
