package app.certification.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.net.Uri;

import app.repository.StorageRepo;

import app.ui4.JobSurfaceDefaults;

import java.io.File;

/**
 * Modes 0 and 1 handle a picked Uri the same way. Any other mode handles a Boolean.
 */
public final class UriResultHandler implements Function1 {

    public final Context context;
    public final MutableState uriState;

    public UriResultHandler(
            Context context,
            MutableState mutableState,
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
                // A null Uri leaves uriState unchanged.
                if (connection != null) {
                    StorageRepo file = StorageRepo.instance;
                    File file2 = StorageRepo.copyAttachmentToFiles(this.context,
                            connection);
                    MutableState server = this.uriState;
                    // Stores the local file Uri when the copy succeeds. If copyAttachmentToFiles
                    // returns null, the picked Uri is stored instead.
                    if (file2 != null) {
                        connection = Uri.fromFile(file2);
                    }
                    server.setValue(connection);
                }
                return Unit.INSTANCE;
            case 1:
                Uri note = (Uri) obj;
                if (note != null) {
                    StorageRepo file3 = StorageRepo.instance;
                    File file4 = StorageRepo.copyAttachmentToFiles(this.context,
                            note);
                    MutableState route = this.uriState;
                    if (file4 != null) {
                        note = Uri.fromFile(file4);
                    }
                    route.setValue(note);
                }
                return Unit.INSTANCE;
            default:
                Boolean visible = (Boolean) obj;
                boolean bool = visible.booleanValue();
                this.uriState.setValue(visible);
                // The state is written before handleDisabled runs, and handleDisabled runs only
                // when the new value is false. A null Boolean throws on unboxing before anything
                // is written.
                if (!bool) {
                    JobSurfaceDefaults.handleDisabled(this.context);
                }
                return Unit.INSTANCE;
        }
    }

    public final int mode;
}
