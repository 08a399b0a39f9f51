/*
 * Runs one of two no-argument actions, picked by the variant given at construction. Variant 0
 * flips a Boolean held in the shared MutableState; any other value clears that state and shows a
 * short toast.
 */
package app.auth2;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import app.ui4.JobSurfaceDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteOfflineDataAction implements Function0 {
    public final int variant;

    public DeleteOfflineDataAction(Context context, MutableState confirmState, int variant) {
        this.variant = variant;
        this.context = context;
        this.confirmState = confirmState;
    }

    public final Context context;
    public final MutableState confirmState;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                MutableState variableStateGroup = confirmState;
                variableStateGroup.setValue(((Boolean) variableStateGroup.getValue()) ? false : true);
                // This reads the value after the flip, so JobSurfaceDefaults.update runs only on a
                // true-to-false change. A state that is null or not a Boolean fails the cast
                // above.
                if (!((Boolean) variableStateGroup.getValue()))
                    JobSurfaceDefaults.update(context);
                return Unit.INSTANCE;
            default:
                confirmState.setValue(null);
                Toast.makeText(context, "Deleted", 0).show();
                return Unit.INSTANCE;
        }
    }
}
