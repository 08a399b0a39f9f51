// Stands in for R8's getter of the Icons.Filled.Delete vector (o5.e0_2, NAMES.md), called as o5.e0_2.b().
package o5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class e0_2 {
    private e0_2() {
    }

    public static ImageVector b() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }
}
