/*
 * Renders one line of text for a captured double amount. It styles the text with a typography
 * style and a text color, both read from composition locals each time the body runs.
 */
package app.approval;

import app.ui3.AppColors;
import app.ui3.AppText;
import app.ui3.AppTypography;
import app.ui3.LocalAppColors;
import app.ui3.LocalContentColor;
import functions.Function2;
import state.Composer;
import state.ComposerImpl;
import state.CompositionLocalKey;
import text.TextStyle2;
import units.Unit;

// Shows the amount formatted by StoreSelectionContent.formatCurrency in the current content color.
public final class AmountLabelContent implements Function2 {
    public final double amount;

    public AmountLabelContent(double amount) {
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The body is bypassed only when the low two bits of $changed equal 2 and the composer
        // reports skipping; e.g. $changed 2 may skip, while 3 always redraws.
        int $dirty = ((Number) $changed).intValue();
        Composer $composer2 = (Composer) $composer;
        if ((3 & $dirty) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
            String text = StoreSelectionContent.formatCurrency(amount);
            CompositionLocalKey key = LocalAppColors.JobUiStateKey;
            // Whatever is provided under LocalAppColors.JobUiStateKey must be an AppTypography, or
            // this cast throws ClassCastException. Both consume calls run only on the non-skipped
            // path.
            TextStyle2 style = ((AppTypography) ((ComposerImpl) $composer2).consume(key)).FeatureReasoningStyle;
            // The expressions 0 & 14 and 0 & 896 both evaluate to 0.
            AppText.text(text, null, ((AppColors) ((ComposerImpl) $composer2).consume(LocalContentColor.key)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, $composer2, 0 & 14, 0 & 896, 131066);
        } else {
            ((ComposerImpl) $composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
