/*
 * Renders one of four small composable pieces for a category dialog, chosen by kind, when invoke
 * is called with a Composer and a changed-flags integer. Kind 0 draws the dialog title, kinds 1
 * and 2 draw the category's name, and any other kind draws a colored dot. Every branch returns
 * Unit.
 */
package app.timeclock.ui;

import foundation.Backgrounds;
import functions.Function2;
import app.ui3.AppText;
import graphics.Colors;
import layout.BoxLayout;
import layout.SizeModifiers;
import room.timeclock.TimeClockCategoryEntity;
import shapes.PercentCornerSize;
import shapes.RoundedCornerShape;
import shapes.Shapes;
import state.Composer;
import state.ComposerImpl;
import ui.Modifier;
import ui.ModifierCompanion;
import units.Unit;

public final class CategoryDialogLambda implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 2 have their own cases, and every other value falls
     * through to the color swatch.
     */
    public final int kind;
    /**
     * May be null only for kind 0, which reads null as a new category; the other kinds call
     * methods on it and so need a non-null value.
     */
    public final TimeClockCategoryEntity category;

    public CategoryDialogLambda(TimeClockCategoryEntity timeClockCategoryEntity, int i) {
        this.kind = i;
        this.category = timeClockCategoryEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        TimeClockCategoryEntity timeClockCategoryEntity2 = this.category;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip recomposition when the inputs are unchanged.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // A non-null category means an existing one is being edited, so the title reads
                // Edit rather than New.
                AppText.Text(timeClockCategoryEntity2 != null ? "Edit Category" : "New Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 1 and 2 render the same text, the category name, through the same AppText
                // call.
                AppText.Text(timeClockCategoryEntity2.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                AppText.Text(timeClockCategoryEntity2.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Small round swatch in the category's color.
                Modifier modifierN = SizeModifiers.size(ModifierCompanion.INSTANCE, 10);
                // The category stores its color as an ARGB integer, which is converted here to the
                // long color value that the background call takes.
                long j = Colors.fromArgb(timeClockCategoryEntity2.getColor());
                RoundedCornerShape circleShape = Shapes.CIRCLE;
                // A 50 percent corner size on all four corners of the 10-unit square rounds it
                // into a full circle.
                PercentCornerSize hImpl = new PercentCornerSize(50);
                BoxLayout.Box(Backgrounds.background(modifierN, j, new RoundedCornerShape(hImpl, hImpl, hImpl, hImpl)), composer4, 0);
                return unit;
        }
    }
}
