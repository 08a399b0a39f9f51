/*
 * One-argument callback with two behaviors chosen by mode. Modes 0 and 1 both take a picked Uri,
 * copy it through StorageRepo.copyAttachmentToFiles and store the local file's Uri. If no file
 * comes back, they store the picked Uri instead. Any other mode stores a Boolean and calls
 * JobSurfaceDefaults.handleDisabled when that Boolean is false.
 */
package app.certification.ui;

import android.content.Context;
import android.net.Uri;

import b0.Y_2;

import app.repository.StorageRepo;

import app.ui4.JobSurfaceDefaults;

import java.io.File;

public final class UriResultHandler implements E6.k_2 {

    public final Context context;
    public final Y_2 uriState;

    public UriResultHandler(
            Context context,
            Y_2 mutableState,
            int n) {
        this.mode = n;
        this.context = context;
        this.uriState = mutableState;
    }

    @Override
    public final Object invoke(
            Object obj) {
        switch (this.mode) {
            case 0:
                Uri connection = (Uri) obj;
                // A null Uri leaves the stored value unchanged.
                if (connection != null) {
                    StorageRepo file = StorageRepo.instance;
                    File file2 = StorageRepo.copyAttachmentToFiles(this.context,
                            connection);
                    Y_2 server = this.uriState;
                    // When no copied file comes back, the picked Uri is stored rather than null.
                    if (file2 != null) {
                        connection = Uri.fromFile(file2);
                    }
                    server.setValue(connection);
                }
                return n6.F_2.a;
            case 1:
                Uri note = (Uri) obj;
                if (note != null) {
                    StorageRepo file3 = StorageRepo.instance;
                    File file4 = StorageRepo.copyAttachmentToFiles(this.context,
                            note);
                    Y_2 route = this.uriState;
                    if (file4 != null) {
                        note = Uri.fromFile(file4);
                    }
                    route.setValue(note);
                }
                return n6.F_2.a;
            default:
                Boolean visible = (Boolean) obj;
                // obj must be a non-null Boolean; unboxing null throws before anything is stored.
                boolean bool = visible.booleanValue();
                this.uriState.setValue(visible);
                // The value is stored first, so handleDisabled runs after the state already shows
                // false.
                if (!bool) {
                    JobSurfaceDefaults.handleDisabled(this.context);
                }
                return n6.F_2.a;
        }
    }

    public final int mode;
}
