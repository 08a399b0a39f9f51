// Stands in for Y.A0_2, R8's holder of material3's LocalColorScheme (androidx.compose.material3
// 1.3.2), internal to its library.
package Y;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class A0_2 {
    private A0_2() {
    }

    /** LocalColorScheme. */
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();
}
