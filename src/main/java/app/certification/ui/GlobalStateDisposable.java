/*
 * Clears the shared DefaultConfig.defaultValue to null whenever the owning disposable effect is
 * disposed.
 */
package app.certification.ui;

import androidx.compose.runtime.DisposableEffectResult;

import app.config.DefaultConfig;

public final class GlobalStateDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
        DefaultConfig.defaultValue = null;
    }
}
