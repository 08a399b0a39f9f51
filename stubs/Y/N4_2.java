// Stands in for Y.N4_2, R8's holder of material3's LocalShapes (androidx.compose.material3
// 1.3.2), internal to its library.
package Y;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class N4_2 {
    private N4_2() {
    }

    /** LocalShapes. */
    public static final ProvidableCompositionLocal<Shapes> a = ShapesKt.getLocalShapes();
}
