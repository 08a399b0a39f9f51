/*
 * Draws one fixed piece of label content for the materials and category screens through a single
 * Function2, whose behaviour is chosen by an int index stored at construction. Thirty shared
 * instances are created as static fields with indexes 0 through 29, so callers pass these
 * singletons around instead of building new ones. When invoked with a Composer and a flags number,
 * an instance either skips its group or calls AppText.text with a hard-coded string, or
 * AppIcon.icon for indexes 13 and 14. Indexes 19 to 28 draw the same strings as 0 to 9, and index
 * 29 and any unlisted value fall through to the default branch.
 */
package app.materials.ui;

import androidx.compose.runtime.Composer;
import app.ui3.AppIcon;
import app.ui3.AppText;
import app.ui4.DashboardScreen2;
import app.ui4.TimelineBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambdas for the category and material labels.
// The index picks the text or icon each instance draws.
public final class CategoryLabelContent implements Function2 {

    /**
     * Index 0 and index 19 both draw "Waste % (optional)", yet they are distinct objects and
     * compare unequal, since equals is not overridden and Object's reference equality applies.
     */
    public static final CategoryLabelContent wastePercentLabel = new CategoryLabelContent(0);

    /**
     * Index 1 draws "Add Category" without the ellipsis; compare index 5 and its repeat at index
     * 24.
     */
    public static final CategoryLabelContent addCategoryLabel = new CategoryLabelContent(1);

    public static final CategoryLabelContent categoryNameLabel = new CategoryLabelContent(2);

    public static final CategoryLabelContent categoryLabel = new CategoryLabelContent(3);

    public static final CategoryLabelContent uncategorizedLabel = new CategoryLabelContent(4);

    /**
     * Index 5 appends the single ellipsis character U+2026 rather than three periods, so a string
     * comparison against "Add Category..." would not match it.
     */
    public static final CategoryLabelContent addCategoryEllipsisLabel = new CategoryLabelContent(5);

    public static final CategoryLabelContent nameRequiredLabel = new CategoryLabelContent(6);

    public static final CategoryLabelContent itemCostLabel = new CategoryLabelContent(7);

    /**
     * Index 8 draws the literal text "0.00"; no value is formatted, so it shows the same text
     * whatever price the screen holds.
     */
    public static final CategoryLabelContent zeroPriceLabel = new CategoryLabelContent(8);

    public static final CategoryLabelContent skuLabel = new CategoryLabelContent(9);

    public static final CategoryLabelContent plusLabel = new CategoryLabelContent(10);

    public static final CategoryLabelContent addMaterialLabel = new CategoryLabelContent(11);

    public static final CategoryLabelContent materialPromptLabel = new CategoryLabelContent(12);

    /**
     * Index 13 is one of the two icon branches; it draws the delete icon from TimelineBar with the
     * content description "Delete".
     */
    public static final CategoryLabelContent deleteButtonLabel = new CategoryLabelContent(13);

    /**
     * Index 14 draws an icon, not text: the filter list icon from DashboardScreen2 with a null
     * content description.
     */
    public static final CategoryLabelContent blankLabel = new CategoryLabelContent(14);

    public static final CategoryLabelContent allCategoriesLabel = new CategoryLabelContent(15);

    public static final CategoryLabelContent manageCategoriesLabel = new CategoryLabelContent(16);

    public static final CategoryLabelContent manageUnitsLabel = new CategoryLabelContent(17);

    public static final CategoryLabelContent searchLabel = new CategoryLabelContent(18);

    /**
     * Indexes 19 through 28 mirror indexes 0 through 9 in order, each drawing the same string as
     * the index nineteen below it.
     */
    public static final CategoryLabelContent wastePercentOptionalLabel = new CategoryLabelContent(19);

    public static final CategoryLabelContent addCategoryMenuLabel = new CategoryLabelContent(20);

    public static final CategoryLabelContent categoryNameHintLabel = new CategoryLabelContent(21);

    public static final CategoryLabelContent categoryTitleLabel = new CategoryLabelContent(22);

    public static final CategoryLabelContent uncategorizedMenuLabel = new CategoryLabelContent(23);

    public static final CategoryLabelContent addCategoryEllipsisMenuLabel = new CategoryLabelContent(24);

    public static final CategoryLabelContent nameRequiredMenuLabel = new CategoryLabelContent(25);

    public static final CategoryLabelContent itemCostMenuLabel = new CategoryLabelContent(26);

    public static final CategoryLabelContent zeroPriceMenuLabel = new CategoryLabelContent(27);

    public static final CategoryLabelContent skuMenuLabel = new CategoryLabelContent(28);

    /**
     * Index 29 has no case label of its own; it reaches the default branch, which draws "Remove
     * price?".
     */
    public static final CategoryLabelContent removePriceLabel = new CategoryLabelContent(29);

    /**
     * Read on every invoke to choose the branch; it is final and set only in the constructor, so
     * one instance always draws the same content and the static singletons can be shared between
     * callers.
     */
    public final int index;

    /**
     * Accepts any int without checking; values outside 0 to 28 draw what index 29 draws, because
     * the switch sends them all to default.
     */
    public CategoryLabelContent(int index) {
        this.index = index;
    }

    // Each branch skips when nothing changed and the composer allows skipping, otherwise draws its content.
    @Override
    public final Object invoke(Object composeP, Object composeP2) {
        // Every branch returns from inside its own block and none falls through, so the order of
        // the case labels does not affect the result.
        switch (index) {
            case 0: {
                // The first argument must be a Composer and the second a Number; a wrong type
                // throws ClassCastException, and a null second argument throws
                // NullPointerException from intValue before anything is drawn.
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                // Worked values: flags 6 gives 6 & 3 = 2, so getSkipping() is asked and, if true,
                // skipToGroupEnd() leaves the group empty; flags 3 or 0 give 3 or 0, so the label
                // is drawn without asking. Because && short-circuits, getSkipping() is called only
                // when the masked value is 2.
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Waste % (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                // Every branch returns Unit.INSTANCE whether it skipped or drew, because Function2
                // must return an Object and the result carries no data.
                return Unit.INSTANCE;
            }
            // Same pattern as case 0 with only the string changed; cases 2 to 12, 15 to 28 and the
            // default follow it the same way.
            case 1: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Add Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Category name", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Uncategorized", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Add Category\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Item Cost", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("0.00", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("SKU / Item #", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            // Draws a single "+" character through the text path rather than through AppIcon.
            case 10: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("+", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Add material", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            // The longest prompt still goes through the same call with the same trailing arguments
            // 6, 0 and 262142 as the short labels; no text branch passes options of its own.
            case 12: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("How would you like to add this material?", null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            // The icon branch swaps the AppText call for AppIcon.icon with its own trailing
            // arguments 48 and 12; the skip test before it is unchanged.
            case 13: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppIcon.icon(TimelineBar.deleteIcon(), "Delete", null, 0L, composer, 48, 12); }
                return Unit.INSTANCE;
            }
            // Unlike index 13, this icon gets null for its description argument.
            case 14: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppIcon.icon(DashboardScreen2.getFilterList(), null, null, 0L, composer, 48, 12); }
                return Unit.INSTANCE;
            }
            // Indexes 15 to 18 have no twin among the higher indexes, unlike 0 to 9.
            case 15: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("All Categories", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            // Indexes 16 and 17 end with the U+2026 ellipsis character, like index 5.
            case 16: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Manage Categories\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Manage Units\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            // Start of the repeated block: from here to case 28 the text matches the case number
            // minus 19, for example case 23 draws "Uncategorized" like case 4.
            case 19: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Waste % (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Add Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Category name", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Uncategorized", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Add Category\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Item Cost", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("0.00", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("SKU / Item #", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
            // Catches 29, the last static instance, and also any index above 28 or below 0 passed
            // to the public constructor.
            default: {
                Composer composer = (Composer) composeP; int flags = ((Number) composeP2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else { AppText.text("Remove price?", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142); }
                return Unit.INSTANCE;
            }
        }
    }
}
