/*
 * Holds a static composition local whose default value comes from LocalTourDefault(2), created
 * once when the class is initialized.
 */
package app.navigation;

import app.callbacks.LocalTourDefault;

public abstract class DefaultSpecHolder {
    public static final androidx.compose.runtime.ProvidableCompositionLocal compositionLocal;

    static {
        compositionLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new LocalTourDefault(2));
    }
}
