package app.navigation;

public final class ScreenStateHolder {
    /**
     * Starts as null, and each holder instance gets its own state from b0.s_2.r.
     */
    public final b0.h0_2 mutable = b0.s_2.r(null);
}
