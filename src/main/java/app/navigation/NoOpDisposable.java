/*
 * A disposable effect result whose dispose does nothing, for an effect that has nothing to
 * release.
 */
package app.navigation;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }

}
