package app.navigation;

import app.callbacks.LocalTourDefault;

public abstract class SecondarySpecHolder {
    public static final b0.T0_2 compositionLocal;

    static {
        // Same as DefaultSpecHolder except that LocalTourDefault gets 3.
        compositionLocal = new b0.T0_2(new LocalTourDefault(3));
    }
}
