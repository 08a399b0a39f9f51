package app.navigation;

import app.callbacks.LocalTourDefault;

public abstract class DefaultSpecHolder {
    public static final b0.T0_2 compositionLocal;

    static {
        // The default comes from LocalTourDefault with argument 2, while SecondarySpecHolder uses
        // 3.
        compositionLocal = new b0.T0_2(new LocalTourDefault(2));
    }
}
