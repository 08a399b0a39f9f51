// Stands in for z.A0_2, R8's copy of foundation-layout's rowMeasurePolicy
// (androidx.compose.foundation.layout.RowKt 1.8.2), a composable internal to its library that
// Kotlin cannot call.
package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class A0_2 {
    private A0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
