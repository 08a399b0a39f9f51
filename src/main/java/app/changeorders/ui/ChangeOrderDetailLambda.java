package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * Re-invokes ChangeOrderScreen with the twelve stored arguments. Both branches make the identical
 * call, so variant has no visible effect.
 */
public final class ChangeOrderDetailLambda implements Function2 {
    public final int $variant;
    public final String $changeOrderId;
    public final String $projectId;
    public final String $orgId;
    public final Function0 $onBack;
    public final Function0 $onTaskLineClick;
    public final Function2 $onMaterialLineClick;
    public final Function2 $onLineAction;
    public final Function0 $onPrimaryAction;
    public final Function0 $onSecondaryAction;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function1 $onResult;

    /**
     * changed is accepted but not stored. invoke always derives flags from 1.
     */
    public ChangeOrderDetailLambda(String changeOrderId, String projectId, String orgId, Function0 onBack, Function0 onTaskLineClick, Function2 onMaterialLineClick, Function2 onLineAction, Function0 onPrimaryAction, Function0 onSecondaryAction,
            Function0 onConfirm, Function0 onDismiss, Function1 onResult, int changed, int variant) {
        this.$variant = variant;
        this.$changeOrderId = changeOrderId;
        this.$projectId = projectId;
        this.$orgId = orgId;
        this.$onBack = onBack;
        this.$onTaskLineClick = onTaskLineClick;
        this.$onMaterialLineClick = onMaterialLineClick;
        this.$onLineAction = onLineAction;
        this.$onPrimaryAction = onPrimaryAction;
        this.$onSecondaryAction = onSecondaryAction;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$onResult = onResult;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.$variant;
        // p2 is not read. Only the composer is taken from the arguments.
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                {
                    int flags = b0.s_2.C(1);
                    ChangeOrderScreenKt.ChangeOrderScreen($changeOrderId, $projectId, $orgId, $onBack, $onTaskLineClick, $onMaterialLineClick, $onLineAction, $onPrimaryAction, $onSecondaryAction, $onConfirm, $onDismiss, $onResult, composer, flags);
                    break;
                }
            default:
                {
                    int flags = b0.s_2.C(1);
                    ChangeOrderScreenKt.ChangeOrderScreen($changeOrderId, $projectId, $orgId, $onBack, $onTaskLineClick, $onMaterialLineClick, $onLineAction, $onPrimaryAction, $onSecondaryAction, $onConfirm, $onDismiss, $onResult, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
