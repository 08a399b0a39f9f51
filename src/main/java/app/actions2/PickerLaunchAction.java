/*
 * Launches an activity result launcher with an input chosen by kind each time it is invoked.
 */
package app.actions2;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PickerLaunchAction implements Function0 {
    public final ActivityResultLauncher launcher;
    // selects the input handed to the launcher
    public final int kind;

    public PickerLaunchAction(ActivityResultLauncher localCharSource, int kind) {
        this.kind = kind;
        this.launcher = localCharSource;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ActivityResultLauncher localCharSource = this.launcher;
        // Kind 0 and any unknown value pass null, kinds 1 and 5 a one-element array matching every
        // MIME type, kinds 2 and 3 the string for every type, and kind 4 only image types. kind
        // must agree with the input the launcher's contract takes.
        switch (i) {
            case 0:
                localCharSource.launch(null);
                break;
            case 1:
                localCharSource.launch(new String[]{"*/*"});
                break;
            case 2:
                localCharSource.launch("*/*");
                break;
            case 3:
                localCharSource.launch("*/*");
                break;
            case 4:
                localCharSource.launch("image/*");
                break;
            case 5:
                localCharSource.launch(new String[]{"*/*"});
                break;
            default:
                localCharSource.launch(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
