/*
 * Composable content that shows a mismatch message for one group once the text in codeState
 * reaches four characters and valid is false; otherwise it emits nothing.
 */
package app.backup2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class GroupCodeMismatchContent implements kotlin.jvm.functions.Function2 {
    public final boolean valid;
    public final int group;
    public final MutableState codeState;

    public GroupCodeMismatchContent(int i, MutableState mutableState, boolean z) {
        this.valid = z;
        this.group = i;
        this.codeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two changed bits equal 2 and the composer allows skipping;
        // in that case the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // only complain once four or more characters were entered
            if (((String) this.codeState.getValue()).length() >= 4 && !this.valid) {
                // group is zero-based here, so group 0 is passed on as 1.
                Y.d6_2.b(Y.w_2.h(this.group + 1, "That does not match group ", ". Check it again."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
