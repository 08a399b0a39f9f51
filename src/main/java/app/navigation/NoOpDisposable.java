package app.navigation;

/**
 * dispose has no effect, so calling it any number of times changes nothing.
 */
public final class NoOpDisposable implements b0.H_2 {
    @Override
    public final void dispose() {
    }

}
