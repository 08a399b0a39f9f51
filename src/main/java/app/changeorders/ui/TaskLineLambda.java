/*
 * Renders one of three buttons inside a composable slot, each with a click action built from the
 * captured openItem callback, orgId and organization state. Each branch first checks the low two
 * bits of the second argument; when they equal 2 and F() is true, it calls W() and returns early.
 * Otherwise it caches a ValueChangeAction in a composer slot, rebuilding it only when g flags its
 * inputs or the slot is empty. It then passes that action as the onClick of a q4 call with a fixed
 * label.
 */
package app.changeorders.ui;

import app.deposit.ui.DepositTextStyles;
import app.jobs.ui.DialogLambdas;
import app.timeclock.ui.ValueChangeAction;

import Y.q4;

public final class TaskLineLambda implements E6.n_2 {
    // Selects which button this lambda renders.
    public final int $variant;
    public final E6.k_2 $openItem;
    public final String $orgId;
    public final b0.Y_2 $organization$delegate;

    /**
     * Always builds variant 1; the four-argument constructor is the one that sets other variants.
     */
    public TaskLineLambda(E6.k_2 openItem, String orgId, b0.Y_2 organization) {
        this.$variant = 1;
        this.$openItem = openItem;
        this.$orgId = orgId;
        this.$organization$delegate = organization;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = $variant;
        n6.F_2 unit = n6.F_2.a;
        b0.e_2 empty = b0.l_2.a;
        String orgId = this.$orgId;
        b0.Y_2 organization = this.$organization$delegate;
        E6.k_2 openItem = this.$openItem;
        switch (variant) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    // Skipping is considered only when the low bits of p2 are exactly 2 (for
                    // example 6 & 3 == 2); values of 0, 1 or 3 always render.
                    if ((((Number) p2).intValue() & 3) == 2) {
                        b0.r_2 skipping = (b0.r_2) composer;
                        if (skipping.F()) {
                            skipping.W();
                            return unit;
                        }
                    }
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    composerImpl.c0(1813527619);
                    // All three captured values take part in this check, so a new orgId,
                    // organization or openItem rebuilds the action.
                    boolean changed = composerImpl.g(orgId) | composerImpl.g(organization) | composerImpl.g(openItem);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == empty) {
                        // Argument order here is orgId, openItem, organization with mode 2, unlike
                        // the order in variant 1.
                        remembered = new ValueChangeAction(orgId, openItem, organization, 2);
                        composerImpl.n0(remembered);
                    }
                    E6.a_2 onClick = (E6.a_2) remembered;
                    composerImpl.q(false);
                    q4.v(onClick, null, false, null, null, null, TaskComposables.buttonLabel, composerImpl, 805306368, 510);
                    return unit;
                }
            case 1:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2) {
                        b0.r_2 skipping = (b0.r_2) composer;
                        if (skipping.F()) {
                            skipping.W();
                            return unit;
                        }
                    }
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    composerImpl.c0(1939712306);
                    // Only openItem and orgId are checked here, so a different organization holder
                    // on its own keeps the cached action, which still holds the earlier holder.
                    boolean changed = composerImpl.g(openItem) | composerImpl.g(orgId);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == empty) {
                        // Mode 4 takes openItem first, then orgId.
                        remembered = new ValueChangeAction(openItem, orgId, organization, 4);
                        composerImpl.n0(remembered);
                    }
                    E6.a_2 onClick = (E6.a_2) remembered;
                    composerImpl.q(false);
                    z.v0_2 contentPadding = Y.I_2.a;
                    // This variant calls q4.b with DepositTextStyles.buttonLabel and a computed
                    // fifth argument, unlike the q4.v calls in the other two branches.
                    q4.b(onClick, null, false, null, Y.I_2.a(((Y.z0_2) composerImpl.k(Y.A0_2.a)).w, composerImpl), null, null, null, DepositTextStyles.buttonLabel,
                            composerImpl, 805306368, 494);
                    return unit;
                }
            default:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2) {
                        b0.r_2 skipping = (b0.r_2) composer;
                        if (skipping.F()) {
                            skipping.W();
                            return unit;
                        }
                    }
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    composerImpl.c0(433572522);
                    // Same dependency set as variant 0, but the action uses mode 5 and the label
                    // is DialogLambdas.buttonLabel.
                    boolean changed = composerImpl.g(orgId) | composerImpl.g(organization) | composerImpl.g(openItem);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == empty) {
                        remembered = new ValueChangeAction(orgId, openItem, organization, 5);
                        composerImpl.n0(remembered);
                    }
                    E6.a_2 onClick = (E6.a_2) remembered;
                    composerImpl.q(false);
                    q4.v(onClick, null, false, null, null, null, DialogLambdas.buttonLabel, composerImpl, 805306368, 510);
                    return unit;
                }
        }
    }

    /**
     * Fields are assigned in a different order from the parameter list, but each still receives
     * its matching argument.
     */
    public TaskLineLambda(E6.k_2 openItem, String orgId, b0.Y_2 organization, int variant) {
        this.$variant = variant;
        this.$orgId = orgId;
        this.$organization$delegate = organization;
        this.$openItem = openItem;
    }
}
