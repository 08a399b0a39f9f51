package app.actions2;

import E6.a_2;
import android.content.Context;
import app.update.Downloaded;
import app.update.FileStatus;
import app.update.UpdateDownloader;
import b0.Y_2;
import n6.F_2;

public final class PermissionWatcher implements a_2 {
    public final int kind;
    public final Context context;
    public final Y_2 grantedFlag;
    public final Downloaded permissionSource;

    /**
     * The argument order differs from the field order, and kind comes last.
     */
    public PermissionWatcher(Context context, Downloaded downloaded, Y_2 mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.permissionSource = downloaded;
        this.grantedFlag = mutableState;
    }

    /**
     * Every kind runs the same install. grantedFlag is set to TRUE only when installApk returns
     * SUCCESS; any other result leaves it as it was and never sets it to false. Each call repeats
     * the install, using apkFile as read at that moment.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UpdateDownloader updateDownloader = UpdateDownloader.INSTANCE;
                if (UpdateDownloader.installApk(this.context, this.permissionSource.apkFile).equals(FileStatus.SUCCESS)) {
                    this.grantedFlag.setValue(Boolean.TRUE);
                }
                return F_2.a;
            case 1:
                UpdateDownloader updateDownloader2 = UpdateDownloader.INSTANCE;
                if (UpdateDownloader.installApk(this.context, this.permissionSource.apkFile).equals(FileStatus.SUCCESS)) {
                    this.grantedFlag.setValue(Boolean.TRUE);
                }
                return F_2.a;
            default:
                UpdateDownloader updateDownloader3 = UpdateDownloader.INSTANCE;
                if (UpdateDownloader.installApk(this.context, this.permissionSource.apkFile).equals(FileStatus.SUCCESS)) {
                    this.grantedFlag.setValue(Boolean.TRUE);
                }
                return F_2.a;
        }
    }
}
