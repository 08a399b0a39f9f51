// Stands in for R8's getter of the Icons.Filled.Edit vector (o5.h0_2, NAMES.md), called as o5.h0_2.b().
package o5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class h0_2 {
    private h0_2() {
    }

    public static ImageVector b() {
        return EditKt.getEdit(Icons.Filled.INSTANCE);
    }
}
