// Stands in for P0.g_2, R8's holder of ComposeUiNode.Companion (androidx.compose.ui 1.8.2).
package P0;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    private g_2() {
    }

    /** ComposeUiNode.Companion; built code reads it only to check it is there. */
    public static final ComposeUiNode.Companion a = ComposeUiNode.Companion;
}
