// Stands in for Y.P2_2, R8's copy of the material3 MaterialTheme composable
// (androidx.compose.material3 1.3.2), called with an explicit composer from Kotlin.
package Y;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class P2_2 {
    private P2_2() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes means the default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, shapes == null ? 2 : 0);
    }
}
