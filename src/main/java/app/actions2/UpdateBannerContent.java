/*
 * Renders an update banner button as a composable, picked by kind: a filled button or an outlined
 * one, each handed the stored action. The constructor called fixes kind: the boolean-first
 * overload gives 1 and the action-first overload gives 0. In kind 0 the flag picks the label
 * styling; in kind 1 a true flag emits no button at all.
 */
package app.actions2;

import app.crew.PermissionToggles;

import app.persistent.ComposableLambda;

import app.ui3.AppColors;
import app.ui3.JobLabelSpec;
import app.ui3.JobTextColors;
import app.ui3.LocalContentColor;
import app.ui3.MaterialComponents;

import functions.Function0;
import functions.Function2;

import state.Composer;
import state.ComposerImpl;

import units.Unit;

import layout.PaddingValues;

public final class UpdateBannerContent implements Function2 {
    /**
     * Handed as the first argument to both the filled and the outlined button.
     */
    public final Function0 content;
    public final boolean showBanner;
    // 0 renders the filled button, 1 the outlined one
    public final int kind;

    public UpdateBannerContent(boolean showBanner, Function0 content) {
        this.kind = 1;
        this.showBanner = showBanner;
        this.content = content;
    }

    public UpdateBannerContent(Function0 content, boolean showBanner) {
        this.kind = 0;
        this.content = content;
        this.showBanner = showBanner;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.kind;
        Function0 function0 = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObject;
                // nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean showBanner = this.showBanner;
                ComposableLambda composableLambda = DelayStep.primaryContent;
                JobLabelSpec labelSpec;
                // With the flag set, the label spec takes only the content color from the local
                // colors; without it, labelSpec gets the whole color set. Each branch runs inside
                // its own keyed group so the composer can tell the two apart across
                // recompositions.
                if (showBanner) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-457642753);
                    PaddingValues paddingValues = JobTextColors.DefaultPadding;
                    labelSpec = JobTextColors.labelSpecWithColor(((AppColors) composerImpl2.consume(LocalContentColor.current)).contentColor, composerImpl2);
                    composerImpl2.end(false);
                } else {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    composerImpl3.startReplaceGroup(-457638967);
                    PaddingValues paddingValues2 = JobTextColors.DefaultPadding;
                    labelSpec = JobTextColors.labelSpec((AppColors) composerImpl3.consume(LocalContentColor.current));
                    composerImpl3.end(false);
                }
                // The button content is the shared primaryContent lambda, while labelSpec is
                // whichever spec the branch above produced.
                MaterialComponents.JobButton(function0, null, false, null, labelSpec, null, null, null, composableLambda, composer, 805306368, 494);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean showBanner2 = this.showBanner;
                // Only a false flag emits the outlined button, whose content is the shared toggle
                // button lambda; a true flag returns Unit with nothing emitted.
                if (!showBanner2) {
                    ComposableLambda composableLambda2 = PermissionToggles.toggleButtonContent;
                    MaterialComponents.JobOutlinedButton(function0, null, false, null, null, composableLambda2, composer2, 1572864, 62);
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
