// Stands in for Y.N0_2, R8's holder of material3's LocalContentColor (androidx.compose.material3 1.3.2).
package Y;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class N0_2 {
    private N0_2() {
    }

    /** LocalContentColor. */
    public static final ProvidableCompositionLocal a = ContentColorKt.getLocalContentColor();
}
