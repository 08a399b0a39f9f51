/*
 * Supplies button content per variant. Each branch builds or reuses an E6.a_2 callback, a
 * CatalogCallback carrying viewModel, both actions and a fixed index, and passes it to q4.v with a
 * content lambda taken from another class. Reuse works through the composer slot: Q() reads the
 * stored object, and a new callback is created and saved with n0() only when a compared key
 * reports a change or the slot holds the b0.l_2.a marker. Variants 0 to 4 compare viewModel alone,
 * and the default branch also compares leftAction.
 */
package app.ui;

import app.schedule.ui.EventFormKeys;
import app.timeclock.ui.AuditHeaderContent;
import app.timeclock.ui.TimeclockLambdas;
import Y.B1_2;
import Y.q4;
import b0.Y_2;
import n6.F_2;

// Button content for each variant; the remembered click callback is rebuilt when its keys change.
public final class ScreenContent implements E6.n_2 {

    public ScreenContent(B1_2 viewModel, Y_2 leftAction, Y_2 rightAction, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedBits) {
        switch (variant) {
            case 0: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                // This uses the same skip test as the other content classes: the body runs unless
                // the low two bits of changedBits equal 2 and F() returns true, in which case only
                // W() is called.
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(826499856);
                    // Each branch brackets the remember step between c0, called with its own
                    // integer key, and q(false). q(false) is reached on both paths through the if
                    // below.
                    boolean invalid = ((b0.r_2) composer).g(viewModel);
                    Object remembered = ((b0.r_2) composer).Q();
                    // The b0.l_2.a test is by identity, so only that exact marker object counts as
                    // an empty slot.
                    if (invalid || remembered == b0.l_2.a) {
                        E6.a_2 callback = new CatalogCallback(viewModel, leftAction, rightAction, 0);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    // The trailing constants 805306368 and 510 are the same in every branch; only
                    // the callback and the content lambda differ.
                    q4.v(content, null, false, null, null, null, ComposableLambdaSetTwo.lambdaSlot8, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            case 1: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(826480756);
                    boolean invalid = ((b0.r_2) composer).g(viewModel);
                    Object remembered = ((b0.r_2) composer).Q();
                    if (invalid || remembered == b0.l_2.a) {
                        // Index 1 is passed through to CatalogCallback, and in branches 0 to 4 the
                        // index equals the variant.
                        E6.a_2 callback = new CatalogCallback(viewModel, leftAction, rightAction, 1);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    q4.v(content, null, false, null, null, null, ComposableLambdaSetTwo.lambdaSlot6, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            case 2: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(-1113373642);
                    boolean invalid = ((b0.r_2) composer).g(viewModel);
                    Object remembered = ((b0.r_2) composer).Q();
                    if (invalid || remembered == b0.l_2.a) {
                        E6.a_2 callback = new CatalogCallback(viewModel, leftAction, rightAction, 2);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    // Content comes from TimeclockLambdas here and from AuditHeaderContent in
                    // branches 3 and 4, while branches 0 and 1 use ComposableLambdaSetTwo.
                    q4.v(content, null, false, null, null, null, TimeclockLambdas.lambdaSlotL, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            case 3: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(-365310733);
                    boolean invalid = ((b0.r_2) composer).g(viewModel);
                    Object remembered = ((b0.r_2) composer).Q();
                    if (invalid || remembered == b0.l_2.a) {
                        E6.a_2 callback = new CatalogCallback(viewModel, leftAction, rightAction, 3);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    q4.v(content, null, false, null, null, null, AuditHeaderContent.lambdaSlotR, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            case 4: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(-365331657);
                    boolean invalid = ((b0.r_2) composer).g(viewModel);
                    Object remembered = ((b0.r_2) composer).Q();
                    if (invalid || remembered == b0.l_2.a) {
                        E6.a_2 callback = new CatalogCallback(viewModel, leftAction, rightAction, 4);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    q4.v(content, null, false, null, null, null, AuditHeaderContent.lambdaSlotP, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            default: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).c0(516063811);
                    boolean invalid = ((b0.r_2) composer).g(viewModel);

                    // Only this branch also compares leftAction. rightAction is not compared in
                    // any branch, so a change to rightAction alone keeps the old callback with the
                    // old rightAction inside it.
                    boolean invalidLeft = ((b0.r_2) composer).g(leftAction);
                    Object remembered = ((b0.r_2) composer).Q();
                    // Plain | makes both g() calls run on every pass, even when the first already
                    // returned true. The || then skips the marker test once either key has
                    // changed.
                    if (invalid | invalidLeft || remembered == b0.l_2.a) {
                        // Index 5 is used for every variant that reaches the default, so variant 7
                        // or -1 builds the same callback as variant 5.
                        E6.a_2 callback = new CatalogCallback(viewModel, leftAction, rightAction, 5);

                        remembered = callback;
                        ((b0.r_2) composer).n0(remembered);
                    }

                    E6.a_2 content = (E6.a_2) remembered;
                    ((b0.r_2) composer).q(false);

                    // The content argument here is EventFormKeys.skillOwnerKey, passed in the same
                    // position as the lambda slots of the other branches.
                    q4.v(content, null, false, null, null, null, EventFormKeys.skillOwnerKey, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }
        }
    }

    public final B1_2 viewModel;
    public final Y_2 leftAction;
    public final Y_2 rightAction;
    public final int variant;

}
