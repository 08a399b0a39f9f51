/*
 * A stateless singleton composable body, wrapped by ComposableLambdas.previewContent, that passes
 * the text "Theme" and the composer to d6_2.b unless the current recomposition can be skipped.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function2;

import Y.d6_2;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

public final class ThemePreview implements Function2 {
    public static final ThemePreview INSTANCE = new ThemePreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument is cast to the Composer and the second to a Number holding the
        // changed flags; both casts fail if a caller passes other types.
        Composer composer = (Composer)composerArg;
        // Nothing to draw again when the inputs are unchanged and the composer can skip.
        if ((((Number)changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            d6_2.b("Theme", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
