/*
 * Bundles the arguments of a ChangeOrderScreen call so the screen can be run again later with a
 * composer. invoke casts its first argument to the composer, ignores the second, and calls
 * ChangeOrderScreen with the stored ids and callbacks. Both switch branches make the identical
 * call, so $variant has no effect on the result.
 */
package app.changeorders.ui;

public final class ChangeOrderDetailLambda implements E6.n_2 {
    public final int $variant;
    public final String $changeOrderId;
    public final String $projectId;
    public final String $orgId;
    public final E6.a_2 $onBack;
    public final E6.a_2 $onTaskLineClick;
    public final E6.n_2 $onMaterialLineClick;
    public final E6.n_2 $onLineAction;
    public final E6.a_2 $onPrimaryAction;
    public final E6.a_2 $onSecondaryAction;
    public final E6.a_2 $onConfirm;
    public final E6.a_2 $onDismiss;
    public final E6.k_2 $onResult;

    /**
     * The changed argument is accepted but never stored; only variant and the screen arguments are
     * kept.
     */
    public ChangeOrderDetailLambda(String changeOrderId, String projectId, String orgId, E6.a_2 onBack, E6.a_2 onTaskLineClick, E6.n_2 onMaterialLineClick, E6.n_2 onLineAction, E6.a_2 onPrimaryAction, E6.a_2 onSecondaryAction,
            E6.a_2 onConfirm, E6.a_2 onDismiss, E6.k_2 onResult, int changed, int variant) {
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
        b0.m_2 composer = (b0.m_2) p1;
        switch (variant) {
            case 0:
                {
                    // The flags passed on come from the constant 1, not from any stored changed
                    // value, so each replay passes the same flags.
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
        // Returns n6.F_2.a after either branch, so every call yields the same object.
        return n6.F_2.a;
    }
}
