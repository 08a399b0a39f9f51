// Stands in for z.d_2, R8's copy of foundation-layout's WindowInsetsHolder
// (androidx.compose.foundation.layout 1.8.2), internal to its library: e(composer) is
// WindowInsetsHolder.current(), with the insets the app reads.
package z;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public final class d_2 {
    /** WindowInsets.ime. */
    public final WindowInsets c;
    /** WindowInsets.navigationBars. */
    public final WindowInsets e;
    /** WindowInsets.statusBars. */
    public final WindowInsets f;

    private d_2(WindowInsetsHolder holder) {
        this.c = holder.getIme();
        this.e = holder.getNavigationBars();
        this.f = holder.getStatusBars();
    }

    public static d_2 e(Composer composer) {
        return new d_2(WindowInsetsHolder.Companion.current(composer, 0));
    }
}
