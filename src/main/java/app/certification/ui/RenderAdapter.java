/*
 * Two-argument callback that draws a title and subtitle pair, with obj used as the Composer. Mode
 * 0 draws through ProfileScreensKt.ProfileInfoText, and any other mode through
 * PurchaseScreensKt.showLabeledText.
 */
package app.certification.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.finance.summary.PurchaseScreensKt;

public final class RenderAdapter implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public final String title;
    public final String subtitle;
    public final int modifierFlags;

    public RenderAdapter(
            String str,
            String str2,
            int i,
            int i2) {
        this.mode = i2;
        this.title = str;
        this.subtitle = str2;
        this.modifierFlags = i;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        switch (this.mode) {
            case 0:
                ProfileScreensKt.ProfileInfoText(this.title, this.subtitle,
                        (androidx.compose.runtime.Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                PurchaseScreensKt.showLabeledText(this.title, this.subtitle,
                        (androidx.compose.runtime.Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
