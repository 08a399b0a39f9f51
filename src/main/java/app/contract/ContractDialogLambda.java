/*
 * Stores the arguments of one of three composable screens and replays them when invoked with a
 * composer. Each constructor fixes kindId and puts its arguments into shared untyped fields.
 * invoke casts those fields back to the types the chosen kind expects, then calls
 * ContractDialog.showContractDialog, MaterialEditorKt.showMaterialEditor or
 * ItemCardComponents.showItemCard. Because the fields are shared across kinds, the types of
 * payload, secondary and tertiary depend on kindId. Any change to a constructor's parameters must
 * be matched by the casts in the corresponding case, or invoke throws ClassCastException.
 */
package app.contract;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.ItemCardComponents;

import app.jobs.ui.MaterialEditorKt;

import z.r0_2;

public final class ContractDialogLambda implements Function2 {
    public final int kindId;
    public final String title;
    /**
     * For kinds 0 and 1 these hold composer change flags that are passed on with bit 0 set. For
     * kind 2 they are plain int arguments of showItemCard.
     */
    public final int changed;
    public final int defaults;
    public final String subtitle;
    public final Object payload;
    public final String label;
    public final Object secondary;
    public final Function0 onCancel;
    public final Object tertiary;

    /**
     * Kind 0: payload and secondary are Function1 and tertiary is an r0_2.
     */
    public ContractDialogLambda(String title, String subtitle, Function0 onCancel, Function1 payload, String label, Function1 secondary, r0_2 tertiary, int changed, int defaults) {
        this.kindId = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.onCancel = onCancel;
        this.payload = payload;
        this.label = label;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1: secondary is a String, payload a Function1 and tertiary a Function0.
     */
    public ContractDialogLambda(String title, String subtitle, String label, String secondary, Function0 onCancel, Function1 payload, Function0 tertiary, int changed, int defaults) {
        this.kindId = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.secondary = secondary;
        this.onCancel = onCancel;
        this.payload = payload;
        this.tertiary = tertiary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2: payload is a List and tertiary a Function0; invoke takes its flags from a constant
     * rather than from this constructor.
     */
    public ContractDialogLambda(String title, int changed, int defaults, String subtitle, List payload, String label, String secondary, Function0 onCancel, Function0 tertiary, int flags) {
        this.kindId = 2;
        this.title = title;
        this.changed = changed;
        this.defaults = defaults;
        this.subtitle = subtitle;
        this.payload = payload;
        this.label = label;
        this.secondary = secondary;
        this.onCancel = onCancel;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kindId) {
            case 0:
                {
                    // These casts undo the widening done in the first constructor.
                    Function1 payload = (Function1) this.payload;
                    Function1 secondary = (Function1) this.secondary;
                    r0_2 tertiary = (r0_2) this.tertiary;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    // Example: changed 6 becomes 6 | 1 = 7 before b0.s_2.C is applied, while
                    // defaults passes through unchanged.
                    int changedFlags = b0.s_2.C(this.changed | 1);
                    ContractDialog.showContractDialog(this.title, this.subtitle, this.onCancel, payload, this.label, secondary, tertiary, composer, changedFlags, this.defaults);
                    break;
                }
            case 1:
                {
                    String secondary = (String) this.secondary;
                    Function1 payload = (Function1) this.payload;
                    Function0 tertiary = (Function0) this.tertiary;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    int changedFlags = b0.s_2.C(this.changed | 1);
                    MaterialEditorKt.showMaterialEditor(this.title, this.subtitle, this.label, secondary, this.onCancel, payload, tertiary, composer, changedFlags, this.defaults);
                    break;
                }
            // Covers kindId 2, the only other value any constructor sets.
            default:
                {
                    List payload = (List) this.payload;
                    String secondary = (String) this.secondary;
                    Function0 tertiary = (Function0) this.tertiary;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    // For this kind the flags come from the fixed value 115015687 instead of from
                    // changed.
                    int changedFlags = b0.s_2.C(115015687);
                    ItemCardComponents.showItemCard(this.title, this.changed, this.defaults, this.subtitle, payload, this.label, secondary, this.onCancel, tertiary, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
