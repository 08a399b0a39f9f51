/*
 * Disposable-effect result that calls reset on the stored ScreenState when the effect is disposed.
 */
package app.certification.ui;

import app.navigation.ScreenState;

import androidx.compose.runtime.DisposableEffectResult;

public final class ReleaseHandleDisposable implements DisposableEffectResult {

    public final ScreenState handle;

    public ReleaseHandleDisposable(
            ScreenState screenState,
            int n) {
        this.variant = n;
        this.handle = screenState;
    }

    @Override
    public final void dispose() {
        // All three cases call reset, so the variant value never changes what dispose does.
        switch (this.variant) {
            case 0:
                this.handle.reset();
                break;
            case 1:
                this.handle.reset();
                break;
            default:
                this.handle.reset();
                break;
        }
    }

    public final int variant;
}
