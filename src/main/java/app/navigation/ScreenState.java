package app.navigation;

public final class ScreenState {
    public final b0.h0_2 selection = b0.s_2.r(o6.w_2.e);

    public final void reset() {
        // Restores o6.w_2.e, the same value selection starts with.
        selection.setValue(o6.w_2.e);
    }
}
