/*
 * Click action that selects a pricing item: it writes the entity's id to selectedId and then turns
 * expanded off. Kind 0 writes false directly; any other kind uses TaskEditorKt.setExpanded.
 */
package app.changeorders.ui;

import app.jobs.ui.TaskEditorKt;

import room.pricing.PricingItemEntity;

public final class SelectPricingItemAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PricingItemEntity entity;
    public final androidx.compose.runtime.MutableState selectedId;
    public final androidx.compose.runtime.MutableState expanded;

    /**
     * The constructor takes entity, selectedId, expanded and then kind. The two holders share one
     * type, so swapping them compiles but selects into the wrong state.
     */
    public SelectPricingItemAction(PricingItemEntity pricingItemEntity, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.entity = pricingItemEntity;
        this.selectedId = mutableState;
        this.expanded = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id is read from the captured entity when the action runs, not at
                // construction.
                String id = this.entity.getId();
                androidx.compose.runtime.MutableState mutableState = this.selectedId;
                mutableState.setValue(id);
                Boolean bool = Boolean.FALSE;
                this.expanded.setValue(bool);
                break;
            default:
                String id2 = this.entity.getId();
                androidx.compose.runtime.MutableState mutableState2 = this.selectedId;
                mutableState2.setValue(id2);
                TaskEditorKt.setExpanded(this.expanded, false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
