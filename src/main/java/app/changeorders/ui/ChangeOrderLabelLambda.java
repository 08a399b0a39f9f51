/*
 * Renders one fixed piece of change-order UI text, or a delete icon, chosen by the index each
 * shared instance was built with. Every instance is a Compose content lambda that takes a Composer
 * and an integer of change flags. invoke switches on index, and each branch either draws its
 * content or, when recomposition may skip it, tells the composer to skip to the end of its group.
 * The instances hold no state besides index, so ChangeOrderComposables3 and TaskComposables wrap
 * the same objects. Index 25, and any value outside 0 to 24, falls into the default branch.
 */
package app.changeorders.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui3.AppIconKt;
import app.ui3.AppTextKt;
import app.ui4.TimelineBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements raw Function2, so arguments arrive as Object: p1 is used as a Composer and p2 must be
 * a Number holding the change flags.
 */
public final class ChangeOrderLabelLambda implements Function2 {
    /**
     * Index 0, wrapped by ChangeOrderComposables3.NOTES_LABEL. Each constant below passes a
     * distinct index from 0 to 25, and that index alone selects the branch in invoke.
     */
    public static final ChangeOrderLabelLambda MATERIAL_NOTES_OPTIONAL = new ChangeOrderLabelLambda(0);
    public static final ChangeOrderLabelLambda MATERIAL_CATEGORY = new ChangeOrderLabelLambda(1);
    public static final ChangeOrderLabelLambda MATERIAL = new ChangeOrderLabelLambda(2);
    public static final ChangeOrderLabelLambda MATERIAL_NAME = new ChangeOrderLabelLambda(3);
    public static final ChangeOrderLabelLambda UNIT_COST = new ChangeOrderLabelLambda(4);
    public static final ChangeOrderLabelLambda MATERIAL_QTY = new ChangeOrderLabelLambda(5);
    public static final ChangeOrderLabelLambda MARKUP = new ChangeOrderLabelLambda(6);
    public static final ChangeOrderLabelLambda TOTAL_AREA = new ChangeOrderLabelLambda(7);
    /**
     * TASK_QTY shows the same "Qty" text as MATERIAL_QTY but is a separate instance, wrapped by
     * TaskComposables.QTY_LABEL.
     */
    public static final ChangeOrderLabelLambda TASK_QTY = new ChangeOrderLabelLambda(8);
    public static final ChangeOrderLabelLambda ADDITIONAL_NOTES = new ChangeOrderLabelLambda(9);
    public static final ChangeOrderLabelLambda SCOPE_NOTES = new ChangeOrderLabelLambda(10);
    public static final ChangeOrderLabelLambda ADD_MATERIALS_TITLE = new ChangeOrderLabelLambda(11);
    public static final ChangeOrderLabelLambda ADD_MATERIALS_HINT = new ChangeOrderLabelLambda(12);
    public static final ChangeOrderLabelLambda TASK_CATEGORY = new ChangeOrderLabelLambda(13);
    public static final ChangeOrderLabelLambda CATALOG_ITEM = new ChangeOrderLabelLambda(14);
    public static final ChangeOrderLabelLambda TASK_NAME = new ChangeOrderLabelLambda(15);
    public static final ChangeOrderLabelLambda UNIT = new ChangeOrderLabelLambda(16);
    public static final ChangeOrderLabelLambda UNIT_PRICE = new ChangeOrderLabelLambda(17);
    public static final ChangeOrderLabelLambda APPROVE_TITLE = new ChangeOrderLabelLambda(18);
    public static final ChangeOrderLabelLambda APPROVE_MESSAGE = new ChangeOrderLabelLambda(19);
    public static final ChangeOrderLabelLambda TITLE = new ChangeOrderLabelLambda(20);
    public static final ChangeOrderLabelLambda NOTES = new ChangeOrderLabelLambda(21);
    public static final ChangeOrderLabelLambda DELETE_MATERIAL_TITLE = new ChangeOrderLabelLambda(22);
    /**
     * Index 23 and index 25 (DELETE_TASK_ICON, reached through default) draw the same delete icon;
     * only their index differs.
     */
    public static final ChangeOrderLabelLambda DELETE_MATERIAL_ICON = new ChangeOrderLabelLambda(23);
    public static final ChangeOrderLabelLambda DELETE_TASK_TITLE = new ChangeOrderLabelLambda(24);
    public static final ChangeOrderLabelLambda DELETE_TASK_ICON = new ChangeOrderLabelLambda(25);
    /**
     * Fixed at construction, so a given instance always takes the same branch in invoke.
     */
    public final int index;

    public ChangeOrderLabelLambda(int index) {
        this.index = index;
    }

    /**
     * Returns Unit in every branch; the visible effect happens only through the composer calls.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // When the low two flag bits equal 2, each branch also casts to ComposerImpl to read
        // getSkipping and to call skipToGroupEnd, so on that path a Composer of another type would
        // raise ClassCastException.
        Composer composer = (Composer) p1;
        // Any index above 24 reaches default, which draws the delete icon.
        switch (index) {
            case 0: {
                int changed = ((Number) p2).intValue();
                // Skips only when the low two change bits equal 2 and the composer reports
                // skipping. For example, changed 2 on a skipping pass calls skipToGroupEnd, while
                // changed 0, 1 or 3, or a pass that is not skipping, draws the text. The same test
                // guards every branch below.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Draws the literal string with null or zero for every other AppText argument;
                    // the trailing integers are passed through unchanged and repeat in every text
                    // branch.
                    AppTextKt.AppText("Notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Unit is returned whether the text was drawn or skipped.
                return unit;
            }
            case 1: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 1 (MATERIAL_CATEGORY) and index 13 (TASK_CATEGORY) render the
                    // identical string "Category"; editing one branch does not change the other.
                    AppTextKt.AppText("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 2, wrapped by ChangeOrderComposables3.MATERIAL_LABEL.
                    AppTextKt.AppText("Material", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 3, wrapped by ChangeOrderComposables3.MATERIAL_NAME_LABEL.
                    AppTextKt.AppText("Material name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 4, wrapped by ChangeOrderComposables3.UNIT_COST_LABEL; the
                    // parenthetical is part of the displayed string.
                    AppTextKt.AppText("Unit cost (shelf price)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 5 (MATERIAL_QTY) has the same text as index 8 (TASK_QTY), so the
                    // material and task forms show the same label from separate branches.
                    AppTextKt.AppText("Qty", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 6, wrapped by ChangeOrderComposables3.MARKUP_LABEL; the percent sign
                    // is part of a plain string argument.
                    AppTextKt.AppText("Markup % (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 7, wrapped by TaskComposables.TOTAL_AREA_LABEL.
                    AppTextKt.AppText("Total area (sq ft)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 8, wrapped by TaskComposables.QTY_LABEL.
                    AppTextKt.AppText("Qty", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 9, wrapped by TaskComposables.ADDITIONAL_NOTES_LABEL.
                    AppTextKt.AppText("Additional notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 10, wrapped by TaskComposables.SCOPE_NOTES_LABEL.
                    AppTextKt.AppText("Scope / notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 11, wrapped by TaskComposables.ADD_MATERIALS_TITLE; index 12 supplies
                    // the matching hint text.
                    AppTextKt.AppText("Add materials to this task?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 12, wrapped by TaskComposables.ADD_MATERIALS_HINT, passed as one
                    // string.
                    AppTextKt.AppText("You can attach materials now, or later from Task Details.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 13, wrapped by TaskComposables.CATEGORY_LABEL.
                    AppTextKt.AppText("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 14, wrapped by TaskComposables.CATALOG_ITEM_LABEL; the trailing
                    // asterisk is literal text.
                    AppTextKt.AppText("Catalog item *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 15, wrapped by TaskComposables.TASK_NAME_LABEL.
                    AppTextKt.AppText("Task name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 16, wrapped by TaskComposables.UNIT_LABEL.
                    AppTextKt.AppText("Unit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 17, wrapped by TaskComposables.UNIT_PRICE_LABEL.
                    AppTextKt.AppText("Unit price *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 18 (APPROVE_TITLE); the ampersand is displayed as written.
                    AppTextKt.AppText("Approve & Lock Change Order?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 19 (APPROVE_MESSAGE) renders the whole explanatory paragraph in a
                    // single text call.
                    AppTextKt.AppText("This will mark the change order as approved and prevent further edits. The scope will be added to the job's approved work.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 20 (TITLE).
                    AppTextKt.AppText("Title *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 21 (NOTES), distinct from index 0, whose text adds "(optional)".
                    AppTextKt.AppText("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 22 (DELETE_MATERIAL_TITLE); index 24 is the task counterpart.
                    AppTextKt.AppText("Delete material?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 23 draws an icon instead of text: the delete icon from TimelineBar
                    // with "Delete" as its description. It passes different trailing integers than
                    // the text branches.
                    AppIconKt.AppIcon(TimelineBar.getDeleteIcon(), "Delete", null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Index 24 (DELETE_TASK_TITLE).
                    AppTextKt.AppText("Delete task?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int changed = ((Number) p2).intValue();
                // Reached by index 25 (DELETE_TASK_ICON) and by any index not matched above; it
                // draws the same icon as index 23.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppIconKt.AppIcon(TimelineBar.getDeleteIcon(), "Delete", null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
