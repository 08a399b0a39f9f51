// Stands in for Y.N6_2, R8's holder of material3's LocalTypography (androidx.compose.material3
// 1.3.2), internal to its library.
package Y;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class N6_2 {
    private N6_2() {
    }

    /** LocalTypography. */
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
