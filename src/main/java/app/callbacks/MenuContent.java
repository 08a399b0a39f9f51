/*
 * Draws one of thirteen small composable bodies, chosen by caseIndex, whose icon or text depends
 * on a single boolean flag. invoke receives the composer and an int of change flags. Every case
 * except 6 returns early when the low two bits of those flags equal 2 and the composer reports
 * skipping; case 6 asks the composer through shouldExecute instead. Cases 0 and 9 build vector
 * icons lazily and keep them in static fields so later calls reuse them. Every path returns Unit.
 */
package app.callbacks;

import app.ui3.AppIcon;
import app.ui3.AppText;
import app.ui3.DemoBanner;
import app.ui3.TourButtons;
import app.ui4.ArchiveIcon;
import app.ui4.CalendarSettingsUi;
import app.ui4.CheckIcon;
import app.ui4.CloseSearchIcon;
import app.ui4.SearchIcon;
import app.ui4.SelectedIcon;
import app.ui4.UnarchiveIcon;
import app.util.SettingsScreen;
import functions.Function2;
import graphics.Color;
import graphics.SolidColor;
import state.Composer;
import state.ComposerImpl;
import units.Unit;
import vector.Builder;
import vector.ImageVector;
import vector.PathBuilder;
import vector.VectorKt;

// Composable bodies selected by caseIndex; each one skips when its inputs are unchanged.
public final class MenuContent implements Function2 {
    /**
     * Picks the switch branch in invoke; values 0 to 11 select their own case, and any other
     * value, negative ones included, falls to the DemoBanner default.
     */
    public final int caseIndex;
    /**
     * The only input besides the composer that the bodies read; each case uses it to choose a
     * label, an icon or whether to draw at all, so its meaning differs per case.
     */
    public final boolean demoMode;

    /**
     * The flag is the first argument and the case index the second, the reverse of the field
     * order.
     */
    public MenuContent(boolean z, int i) {
        this.caseIndex = i;
        this.demoMode = z;
    }

    /**
     * obj is cast to Composer and obj2 to Number, so a caller passing other types fails at the
     * cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Stays false unless case 6 finds that the low two flag bits differ from 2.
        boolean z = false;
        boolean z2 = this.demoMode;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Low bits equal to 2 allow a skip, but only if the composer also reports
                // skipping; flags 6 give 6 & 3 = 2 and may skip, while flags 5 give 1 and always
                // draw.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The icon is built once and cached afterwards.
                ImageVector imageVector = SettingsScreen.cacheStore;
                // Null only until the first case 0 body has run.
                if (imageVector == null) {
                    Builder imageVectorBuilder = new Builder("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int i = VectorKt.DefaultFillType;
                    SolidColor solidColor = new SolidColor(Color.Black);
                    PathBuilder pathBuilder = new PathBuilder(0, false);
                    // The path traces a right-pointing arrow: from (12, 4) the relative step lands
                    // at (10.59, 5.41), runs to (16.17, 11), across to x 4, down to y 13, right to
                    // x 16.17, then to (10.59, 18.59), (12, 20) and the tip at (20, 12).
                    pathBuilder.moveTo(12.0f, 4.0f);
                    pathBuilder.lineToRelative(-1.41f, 1.41f);
                    pathBuilder.lineTo(16.17f, 11.0f);
                    pathBuilder.horizontalLineTo(4.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(12.17f);
                    pathBuilder.lineToRelative(-5.58f, 5.59f);
                    pathBuilder.lineTo(12.0f, 20.0f);
                    pathBuilder.lineToRelative(8.0f, -8.0f);
                    pathBuilder.close();
                    Builder.a(imageVectorBuilder, pathBuilder._nodes, solidColor);
                    imageVector = imageVectorBuilder.build();
                    // The cache is a static field of SettingsScreen, so it outlives this instance
                    // and every case 0 MenuContent reads the same vector.
                    SettingsScreen.cacheStore = imageVector;
                }
                // The icon is the same for both flag values; only the description changes,
                // "Finish" when the flag is set and "Next step" otherwise.
                AppIcon.draw(imageVector, z2 ? "Finish" : "Next step", null, 0L, composer, 0, 12);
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
                // Icon and description switch on the same flag, so the close icon always pairs
                // with "Close menu search" and the search icon with "Search menu".
                AppIcon.draw(z2 ? CloseSearchIcon.getIcon() : SearchIcon.getSearchIcon(), z2 ? "Close menu search" : "Search menu", null, 0L, composer2, 0, 12);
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
                // Only the wording of the label depends on the flag; every other argument is
                // fixed, as in the other AppText cases.
                AppText.draw(z2 ? "Notes (Required)" : "Notes (Optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                // The flag picks the urgent update message over the plain new-version one; no
                // other argument depends on it.
                AppText.draw(z2 ? "A critical update is available that includes important bug fixes. We strongly recommend updating as soon as possible." : "A new version of Sitebook is available with improvements and new features.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return unit;
                    }
                }
                // With the flag clear nothing is drawn, but the case still returns Unit, so the
                // caller gets an empty body rather than an error.
                if (z2) {
                    AppIcon.draw(SelectedIcon.getIcon(), "Selected", null, 0L, composer5, 48, 12);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unit;
                    }
                }
                // A set flag shows the check icon with "Collapse details"; a clear one shows the
                // expand icon with "Expand details".
                AppIcon.draw(z2 ? CheckIcon.getIcon() : CalendarSettingsUi.getExpandMoreIcon(), z2 ? "Collapse details" : "Expand details", null, 0L, composer6, 0, 12);
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                // Kept in a local because case 6 reads the flags twice: once for the skip test and
                // once for its low bit.
                int intValue = ((Number) obj2).intValue();
                // Flags 2 give 2 & 3 = 2, so z stays false and shouldExecute gets 0 and false;
                // flags 3 give 3, so z becomes true and it gets 1 and true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer7).shouldExecute(intValue & 1, z)) {
                    // The flag is handed straight to the tour buttons instead of choosing content
                    // here.
                    TourButtons.instance.render(z2, null, (ComposerImpl) composer7, 3072);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer8;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unit;
                    }
                }
                AppText.draw(z2 ? "All" : "Tracked", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer9;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return unit;
                    }
                }
                // The pairing here is "Active" for a set flag and "Archived" for a clear one.
                AppText.draw(z2 ? "Active" : "Archived", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer10;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return unit;
                    }
                }
                // Declared before the branch so that either the cached Unarchive vector or
                // ArchiveIcon's vector reaches the single draw call below.
                ImageVector imageVector2;
                if (z2) {
                    // The icon is built once and cached afterwards.
                    imageVector2 = UnarchiveIcon.cachedIcon;
                    // Built only the first time a set flag reaches this case; a clear flag never
                    // builds it.
                    if (imageVector2 == null) {
                        Builder imageVectorBuilder2 = new Builder("Filled.Unarchive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorKt.DefaultFillType;
                        SolidColor solidColor2 = new SolidColor(Color.Black);
                        PathBuilder pathBuilder2 = new PathBuilder(0, false);
                        // The first subpath draws the box outline with rounded corners, from
                        // (20.55, 5.22) down to the bottom edge at y 21 and back up to its start.
                        pathBuilder2.moveTo(20.55f, 5.22f);
                        pathBuilder2.lineToRelative(-1.39f, -1.68f);
                        pathBuilder2.curveTo(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f);
                        pathBuilder2.horizontalLineTo(6.0f);
                        pathBuilder2.curveTo(5.53f, 3.0f, 5.12f, 3.21f, 4.85f, 3.55f);
                        pathBuilder2.lineTo(3.46f, 5.22f);
                        pathBuilder2.curveTo(3.17f, 5.57f, 3.0f, 6.01f, 3.0f, 6.5f);
                        pathBuilder2.verticalLineTo(19.0f);
                        pathBuilder2.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.horizontalLineToRelative(14.0f);
                        pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.verticalLineTo(6.5f);
                        pathBuilder2.curveTo(21.0f, 6.01f, 20.83f, 5.57f, 20.55f, 5.22f);
                        pathBuilder2.close();
                        // The second subpath is an upward arrow: from the tip (12, 9.5) it goes to
                        // (17.5, 15), in to x 14, down to y 17, left 4 to x 10, up to y 15, out to
                        // x 6.5 and back to the tip.
                        pathBuilder2.moveTo(12.0f, 9.5f);
                        pathBuilder2.lineToRelative(5.5f, 5.5f);
                        pathBuilder2.horizontalLineTo(14.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(-4.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.horizontalLineTo(6.5f);
                        pathBuilder2.lineTo(12.0f, 9.5f);
                        pathBuilder2.close();
                        // The third subpath is a thin strip: (5.12, 5) to (5.94, 4), right 12 to
                        // (17.94, 4), down to (18.87, 5) and back to x 5.12.
                        pathBuilder2.moveTo(5.12f, 5.0f);
                        pathBuilder2.lineToRelative(0.82f, -1.0f);
                        pathBuilder2.horizontalLineToRelative(12.0f);
                        pathBuilder2.lineToRelative(0.93f, 1.0f);
                        pathBuilder2.horizontalLineTo(5.12f);
                        pathBuilder2.close();
                        Builder.a(imageVectorBuilder2, pathBuilder2._nodes, solidColor2);
                        imageVector2 = imageVectorBuilder2.build();
                        // Like case 0's cache, this is a static field, so later calls with a set
                        // flag reuse the stored vector in every instance.
                        UnarchiveIcon.cachedIcon = imageVector2;
                    }
                } else {
                    // A clear flag takes its vector from ArchiveIcon.getIcon, so the UnarchiveIcon
                    // field is neither read nor filled.
                    imageVector2 = ArchiveIcon.getIcon();
                }
                // The description follows the same flag as the icon, so "Unarchive" always pairs
                // with the built vector and "Archive" with ArchiveIcon's.
                AppIcon.draw(imageVector2, z2 ? "Unarchive" : "Archive", null, 0L, composer10, 0, 12);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer11;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return unit;
                    }
                }
                // A set flag replaces the sync description with the demo-mode notice; case 11 does
                // the same for the backup text.
                AppText.draw(z2 ? "Not available in demo mode" : "Push and pull all data", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer12;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same pattern as case 10, with the encrypted-copy description shown when the flag
                // is clear.
                AppText.draw(z2 ? "Not available in demo mode" : "Save an encrypted copy of your data to a folder you choose", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                return unit;
            default:
                // Reached for caseIndex 12 and for every value outside 0 to 11.
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer13;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return unit;
                    }
                }
                // The flag is passed to DemoBanner.show unchanged; this case adds no branching of
                // its own.
                DemoBanner.show(z2, null, null, false, null, composer13, 48);
                return unit;
        }
    }
}
