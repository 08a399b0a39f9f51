/*
 * Supplies seventeen shared two-argument UI bodies, told apart only by an integer index, each
 * drawing one fixed text label or icon with a description string. Callers pass a Composer and a
 * number of changed flags. invoke switches on the index, and every branch first checks whether the
 * composer may skip the group, then either makes its single AppText or AppIcon call or calls
 * skipToGroupEnd. Two branches build a vector icon on first use and store it in a static field of
 * another class, so later calls reuse that ImageVector. Every branch returns Unit.INSTANCE.
 */
package app.ui.customer;

import app.ui3.AppText;
import app.ui3.AppIcon;

import app.ui4.PaymentMethodFieldKt;
import app.ui4.ContactListUi;
import app.ui4.SmsIcon;
import app.ui4.BreakButtonsContent;
import app.ui4.EventEditorDialog;
import app.ui4.TimelineBar;
import app.ui4.ReorderableCardLambda;

import app.size.SizeModifiers;

import modifier.ModifierCompanion;

import functions.Function2;

import graphics.ColorDefaults;
import graphics.SolidColor;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;
import vector.PathBuilder;

import state.Composer;
import state.ComposerImpl;

import units.Unit;

/**
 * One class stands in for all the bodies, and the index field picks which one runs, so adding a
 * body means adding both a constant and a case with the same number.
 */
public final class ActionBarLambda implements Function2 {

    /**
     * One shared instance for each index from 0 to 16. Each name matches what its case draws:
     * PlusButton (0) prints "+" and CopyPhoneButton (6) draws the copy icon. Instances hold
     * nothing but index.
     */
    public static final ActionBarLambda PlusButton = new ActionBarLambda(0);
    public static final ActionBarLambda DeleteJobButton = new ActionBarLambda(1);
    public static final ActionBarLambda CallButton = new ActionBarLambda(2);
    public static final ActionBarLambda TextButton = new ActionBarLambda(3);
    public static final ActionBarLambda EmailButton = new ActionBarLambda(4);
    public static final ActionBarLambda DirectionsButton = new ActionBarLambda(5);
    public static final ActionBarLambda CopyPhoneButton = new ActionBarLambda(6);
    public static final ActionBarLambda NameLabel = new ActionBarLambda(7);
    public static final ActionBarLambda EmailLabel = new ActionBarLambda(8);
    public static final ActionBarLambda StreetLabel = new ActionBarLambda(9);
    public static final ActionBarLambda CityLabel = new ActionBarLambda(10);
    public static final ActionBarLambda ZipLabel = new ActionBarLambda(11);
    public static final ActionBarLambda NotesLabel = new ActionBarLambda(12);
    public static final ActionBarLambda YearBuiltLabel = new ActionBarLambda(13);
    public static final ActionBarLambda SearchCustomersLabel = new ActionBarLambda(14);
    public static final ActionBarLambda ClearSearchButton = new ActionBarLambda(15);
    public static final ActionBarLambda CloseSearchButton = new ActionBarLambda(16);
    /**
     * Set in the constructor and read by invoke on every call. Any value outside 0 to 16 falls
     * through to the default branch, which shows "Phone".
     */
    public final int index;

    /**
     * The index is not range-checked: new ActionBarLambda(99) is accepted and renders the default
     * "Phone" text.
     */
    public ActionBarLambda(int index) {
        this.index = index;
    }

    /**
     * obj must be a Composer backed by ComposerImpl and obj2 must be a Number, or the casts throw
     * ClassCastException. The return value is always Unit.INSTANCE, because each branch exists
     * only for its effect on the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched once, so every return below hands back the same singleton.
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip test: the content is left as last emitted only when the low two bits of the
                // flags equal 2 and the composer reports that it is skipping. With flags 6, 6 & 3
                // = 2, so a skipping composer jumps to the group end. With flags 1 or 3, the text
                // is emitted whatever the composer says. Every branch opens with this same test.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Only the "+" string and the composer vary between label branches. The other
                    // arguments are the same fixed values used by cases 7 to 14.
                    AppText.text("+", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The icon comes from a getter on another class, and the second argument is
                    // the description string. Flags 48 and 12 are shared by all the plain icon
                    // branches.
                    AppIcon.icon(TimelineBar.deleteIcon(), "Delete job", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same shape as case 1; only the icon getter and the description change.
                    AppIcon.icon(ContactListUi.getPhoneIcon(), "Call", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Built once, then cached
                    ImageVector icon = SmsIcon.cachedIcon;
                    // A null field means no call has built the icon yet. The first call builds and
                    // stores it, so the path work below runs again only if SmsIcon.cachedIcon is
                    // set back to null.
                    if (icon == null) {
                        // The name "Filled.Sms" and four equal 24.0f dimensions. Every path
                        // coordinate below stays between 0 and 24 on both axes.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Sms", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultTint = ImageVectorDefaults.defaultTint;
                        // One solid fill covers every subpath, because all of them go into the
                        // single addPath call below.
                        SolidColor fill = new SolidColor(ColorDefaults.defaultColor);
                        // moveTo and lineTo set absolute points, while the Relative calls offset
                        // from the current point. Each close ends one subpath before the next
                        // moveTo starts another.
                        PathBuilder pathBuilder = new PathBuilder(0, false);
                        pathBuilder.moveTo(20.0f, 2.0f);
                        pathBuilder.lineTo(4.0f, 2.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.lineTo(2.0f, 22.0f);
                        pathBuilder.lineTo(6.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(22.0f, 4.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(9.0f, 11.0f);
                        pathBuilder.lineTo(7.0f, 11.0f);
                        pathBuilder.lineTo(7.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 11.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.lineTo(11.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.0f, 11.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.lineTo(15.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Only the nodes collected so far go into the vector, so every path call
                        // must come before this line.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, fill);
                        // The built vector is stored before drawing, so the next call skips this
                        // whole block.
                        icon = imageVectorBuilder.build();
                        SmsIcon.cachedIcon = icon;
                    }
                    // Drawn with the description "Text", using the same trailing flags as the
                    // other plain icon branches.
                    AppIcon.icon(icon, "Text", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppIcon.icon(ReorderableCardLambda.getEmailIcon(), "Email", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppIcon.icon(PaymentMethodFieldKt.getNavigationIcon(), "Directions", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Built once, then cached
                    ImageVector icon = EventEditorDialog.sharedState;
                    if (icon == null) {
                        // The name "Filled.ContentCopy", with the same 24 units on every side as
                        // the SMS icon.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultTint = ImageVectorDefaults.defaultTint;
                        SolidColor fill = new SolidColor(ColorDefaults.defaultColor);
                        PathBuilder pathBuilder = new PathBuilder(0, false);
                        pathBuilder.moveTo(16.0f, 1.0f);
                        pathBuilder.lineTo(4.0f, 1.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.lineTo(4.0f, 3.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.lineTo(16.0f, 1.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 5.0f);
                        pathBuilder.lineTo(8.0f, 5.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(11.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(21.0f, 7.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 21.0f);
                        pathBuilder.lineTo(8.0f, 21.0f);
                        pathBuilder.lineTo(8.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(11.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, fill);
                        icon = imageVectorBuilder.build();
                        EventEditorDialog.sharedState = icon;
                    }
                    // The only branch that passes a modifier: 16 units of padding applied through
                    // SizeModifiers.padding to the companion modifier. Its trailing ints, 432 and
                    // 8, also differ from the 48 and 12 used by the other icon branches.
                    AppIcon.icon(icon, "Copy phone number", SizeModifiers.padding(ModifierCompanion.Companion, 16), 0L, composer, 432, 8);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Form field labels: the same AppText call as case 0 with only the string
                    // changed. Cases 8 through 14 follow the same pattern.
                    AppText.text("Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("Street", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("City", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("ZIP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("Year Built", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Case 14 gives the label for the search field, wrapped elsewhere as
                    // searchCustomersLabel.
                    AppText.text("Search Customers", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Cases 15 and 16 draw the same icon from BreakButtonsContent.searchIcon() and
                    // differ only in their description text.
                    AppIcon.icon(BreakButtonsContent.searchIcon(), "Clear search", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppIcon.icon(BreakButtonsContent.searchIcon(), "Close search", null, 0L, composer, 48, 12);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
            // Reached by any index without a case, which none of the shared constants has. It
            // draws "Phone" and passes 0 instead of 6 as the first flag word to AppText.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppText.text("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return unit;
            }
        }
    }
}
