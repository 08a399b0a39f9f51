/*
 * Chooses a window helper by platform level: API 34 and later get UiContextWindowHelper, earlier
 * levels get LegacyWindowHelper. The choice stays fixed for the object's life.
 */
package app.keyset;

import android.os.Build;

import ui.window.DensityCompatHelper;
import ui.window.LegacyWindowHelper;
import ui.window.UiContextWindowHelper;

import arrays.ListFactory;

public final class KeyStoreSelector implements KeyStoreSource {
    public final DensityCompatHelper store;

    public KeyStoreSelector() {
        this.store = Build.VERSION.SDK_INT >= 34 ? UiContextWindowHelper.instance : LegacyWindowHelper.instance;
        Integer[] numArr = {1, 2, 4, 8, 16, 32, 64, 128};
        ListFactory.of(numArr);
    }

}
