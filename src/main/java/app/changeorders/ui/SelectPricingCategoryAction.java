/*
 * Click action that selects a pricing category. It writes the entity's id to selectedId, resets
 * selectedItem to null and turns expanded off, in that order. Kind 0 writes false to expanded
 * directly; any other kind goes through TaskEditorKt.setVisible.
 */
package app.changeorders.ui;

import app.jobs.ui.TaskEditorKt;

import room.pricing.PricingCategoryEntity;

public final class SelectPricingCategoryAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PricingCategoryEntity entity;
    public final androidx.compose.runtime.MutableState selectedId;
    public final androidx.compose.runtime.MutableState selectedItem;
    public final androidx.compose.runtime.MutableState expanded;

    /**
     * The constructor takes entity, selectedId, selectedItem, expanded and then kind. The three
     * holders share one type, so swapping them compiles but writes to the wrong state.
     */
    public SelectPricingCategoryAction(PricingCategoryEntity pricingCategoryEntity, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int i) {
        this.kind = i;
        this.entity = pricingCategoryEntity;
        this.selectedId = mutableState;
        this.selectedItem = mutableState2;
        this.expanded = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String id = this.entity.getId();
                androidx.compose.runtime.MutableState mutableState = this.selectedId;
                mutableState.setValue(id);
                // selectedItem is cleared on every pick, even when the chosen id equals the
                // current one, so no earlier item survives a category click.
                this.selectedItem.setValue(null);
                Boolean bool = Boolean.FALSE;
                this.expanded.setValue(bool);
                break;
            default:
                String id2 = this.entity.getId();
                androidx.compose.runtime.MutableState mutableState2 = this.selectedId;
                mutableState2.setValue(id2);
                this.selectedItem.setValue(null);
                TaskEditorKt.setVisible(this.expanded, false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
