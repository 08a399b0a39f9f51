// Stands in for Y.x6_2, R8's copy of rememberLauncherForActivityResult (androidx.activity:activity-compose
// 1.10.1), a composable called with an explicit composer from Kotlin as well as Java.
package Y;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class x6_2 {
    private x6_2() {
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ManagedActivityResultLauncher a(ActivityResultContract contract, Function1 onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }
}
