package app.certification.ui;

import b0.H_2;

import app.config.DefaultConfig;

public final class GlobalStateDisposable implements H_2 {
    @Override
    public final void dispose() {
        // After dispose, DefaultConfig.defaultValue reads null until it is set again.
        DefaultConfig.defaultValue = null;
    }
}
