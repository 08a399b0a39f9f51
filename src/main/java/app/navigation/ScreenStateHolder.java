/*
 * Wraps a single mutable state, created with b0.s_2.r and starting as null.
 */
package app.navigation;


import androidx.compose.runtime.MutableState;
public final class ScreenStateHolder {
    public final MutableState mutable = b0.s_2.r(null);
}
