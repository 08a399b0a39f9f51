/*
 * Holds three unrelated composable bodies in one class, chosen by the kind each constructor fixes.
 * Kind 0 passes a CategorySaveAction to q4.v with cancelButtonContent, and kind 1 passes a
 * CoroutineLaunchAction built for a MaterialDao with MaterialFormLambdas.actionButtonContent. Kind
 * 2 lays out a padded row holding the item, the query text and a "Learn more" or "Show less"
 * label, followed by a block given the expanded value. The Object fields hold different types per
 * kind and invoke casts them back, so a field set by one constructor is only valid in its own
 * case.
 */
package app.pricing.ui;

import app.approval.ToggleAction;

import app.finance.summary.LedgerHeaderContent;

import app.inventory.composables.MaterialFormLambdas;

import app.navigation.CoroutineLaunchAction;

import app.sync.SyncEngine;

import Y.M6_2;
import Y.N6_2;
import Y.d6_2;
import Y.q4;
import Y.z0_2;
import Y.z2_2;

import a1.N_2;

import b0.T0_2;
import b0.Y_2;
import b0.m0_2;

import kotlinx.coroutines.CoroutineScope;

import n6.F_2;

import nodes.CompositeKeyUpdater;

import room.materials.MaterialDao;
import room.materials.MaterialEntity;
import room.pricing.PricingCategoryDao;

import z.A0_2;
import z.C0_2;
import z.H0_2;
import z.k0_2;

public final class PricingScreenContent implements E6.n_2 {

    public final int kind;
    /**
     * A Y_2 state for kind 0, a MaterialEntity for kind 1 and a C0.g_2 for kind 2.
     */
    public final Object item;
    public final String query;
    public final Y_2 expanded;
    /**
     * A CoroutineScope for kinds 0 and 1, but the scope text String for kind 2.
     */
    public final Object scope;
    /**
     * A PricingCategoryDao, a MaterialDao or, for kind 2, the measurement profile String.
     */
    public final Object dao;
    /**
     * A SyncEngine for kinds 0 and 1, and an E6.a_2 callback for kind 2.
     */
    public final Object onSave;

    public PricingScreenContent(SyncEngine onSave, Y_2 expanded, Y_2 item, String query, CoroutineScope scope, PricingCategoryDao dao) {
        this.kind = 0;
        this.expanded = expanded;
        this.query = query;
        this.scope = scope;
        this.dao = dao;
        this.onSave = onSave;
        this.item = item;
    }

    public PricingScreenContent(CoroutineScope scope, MaterialEntity item, MaterialDao dao, SyncEngine onSave, String query, Y_2 expanded) {
        this.kind = 1;
        this.scope = scope;
        this.item = item;
        this.dao = dao;
        this.onSave = onSave;
        this.query = query;
        this.expanded = expanded;
    }

    /**
     * scopeText and measurementProfile go into the scope and dao fields, and the default branch
     * later hands them to LedgerHeaderContent.
     */
    public PricingScreenContent(C0.g_2 item, String query, Y_2 expanded, Y_2 unusedState, String scopeText, String measurementProfile, E6.a_2 onSave) {
        this.kind = 2;
        this.item = item;
        this.query = query;
        this.expanded = expanded;
        this.scope = scopeText;
        this.dao = measurementProfile;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                Y_2 item = (Y_2) this.item;
                PricingCategoryDao dao = (PricingCategoryDao) this.dao;
                b0.m_2 composer = (b0.m_2) composerParam;

                // Same low-two-bits test as the label content: changedFlags of 2 with F() true
                // calls W() and leaves out the whole body.
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    // Paired with the q(false) after the callback is settled; keep both calls when
                    // editing the block between them.
                    composerImpl.c0(-1919657216);

                    boolean changed = composerImpl.g(this.expanded);
                    String query = this.query;
                    // The single | keeps every g and i call running on each pass, even after one
                    // of them returns true; with || the later calls would be skipped. g is used
                    // for the query string and both Y_2 states, and i for scope, dao and engine.
                    boolean dirty = changed | composerImpl.g(query)
                            | composerImpl.i((CoroutineScope) this.scope)
                            | composerImpl.i(dao)
                            | composerImpl.i((SyncEngine) this.onSave)
                            | composerImpl.g(item);

                    CoroutineScope scope = (CoroutineScope) this.scope;
                    SyncEngine engine = (SyncEngine) this.onSave;

                    Object value = composerImpl.Q();
                    // A new CategorySaveAction replaces the value from Q() when any input changed
                    // or that value equals b0.l_2.a. Otherwise the earlier action is used.
                    if (dirty || value == b0.l_2.a) {
                        // By constructor order, query becomes name, expanded becomes nameState and
                        // item becomes showState. Kind 1 takes the default branch of
                        // CategorySaveAction.
                        CategorySaveAction action = new CategorySaveAction(query, scope, this.expanded, dao, engine, item, 1);
                        composerImpl.n0(action);
                        value = action;
                    }
                    E6.a_2 callback = (E6.a_2) value;

                    composerImpl.q(false);
                    // cancelButtonContent wraps ButtonContentLambda.SAVE_TEXT_BUTTON, so this call
                    // pairs the save callback with that content.
                    q4.v(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            PricingFormLambdas.cancelButtonContent,
                            composerImpl,
                            805306368,
                            510
                    );
                }

                return F_2.a;
            }

            case 1: {
                MaterialDao dao = (MaterialDao) this.dao;
                MaterialEntity item = (MaterialEntity) this.item;
                b0.m_2 composer = (b0.m_2) composerParam;

                if ((((Number) changedFlags).intValue() & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    // Same c0 and q(false) bracketing as kind 0, with its own fixed int.
                    composerImpl.c0(-227687780);

                    // The same non-short-circuit checks, split over two statements, so all six
                    // inputs are tested on each pass.
                    boolean dirty = composerImpl.i((CoroutineScope) this.scope)
                            | composerImpl.g(item)
                            | composerImpl.i(dao)
                            | composerImpl.i((SyncEngine) this.onSave);

                    String query = this.query;
                    dirty |= composerImpl.g(query) | composerImpl.g(this.expanded);

                    CoroutineScope scope = (CoroutineScope) this.scope;
                    SyncEngine engine = (SyncEngine) this.onSave;

                    Object value = composerImpl.Q();
                    if (dirty || value == b0.l_2.a) {
                        // Kind 9 selects the CoroutineLaunchAction branch. The arguments run
                        // scope, item, dao, engine, query, expanded.
                        value = new CoroutineLaunchAction(scope, item, dao, engine, query, this.expanded, 9);
                        composerImpl.n0(value);
                    }
                    E6.a_2 callback = (E6.a_2) value;

                    composerImpl.q(false);
                    q4.v(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            MaterialFormLambdas.actionButtonContent,
                            composerImpl,
                            805306368,
                            510
                    );
                }

                return F_2.a;
            }

            default: {
                b0.m_2 composer = (b0.m_2) composerParam;

                // Unlike kinds 0 and 1, this branch returns early from the skip test instead of
                // wrapping its body in else.
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                    return F_2.a;
                }

                // 16 goes to z.e_2.B for the outer modifier. The 12 and 20 further down go to
                // z.k_2.h and H0_2.n.
                float padding = 16;

                p0.o_2 companion = p0.o_2.a;
                p0.r_2 paddedModifier = z.e_2.B(companion, padding);

                C0.g_2 item = (C0.g_2) this.item;
                String scopeText = (String) this.scope;
                String dao = (String) this.dao;
                E6.a_2 onSaveCallback = (E6.a_2) this.onSave;

                z.f_2 startArrangement = z.k_2.c;
                p0.h centerVertical = p0.c_2.s;

                z.w_2 horizontalMeasurePolicy = z.v_2.a(
                        startArrangement,
                        centerVertical,
                        composer,
                        0
                );

                b0.r_2 composerImpl = (b0.r_2) composer;
                // Each of the three nested layouts reads this hash from composerImpl.T and the map
                // from m() before calling g0.
                int hashCodeKey = Long.hashCode(composerImpl.T);
                m0_2 localMap = composerImpl.m();

                p0.r_2 modifier = p0.a_2.c(composer, paddedModifier);

                P0.g_2.a.getClass();
                P0.e_2 rowFactory = P0.f_2.b;

                composerImpl.g0();

                // Calls l with rowFactory when S is true and q0 otherwise; the same choice is
                // repeated for each nested layout.
                if (composerImpl.S) {
                    composerImpl.l(rowFactory);
                } else {
                    composerImpl.q0();
                }

                // Applies horizontalMeasurePolicy, localMap, the hash, setAlignment and modifier
                // through the P0.f_2 entries, in this order.
                b0.s_2.z(P0.f_2.f, composer, horizontalMeasurePolicy);
                b0.s_2.z(P0.f_2.e, composer, localMap);

                Integer hashCodeBoxed = hashCodeKey;
                P0.d_2 setCompositeKeyHash = P0.f_2.g;
                b0.s_2.p(composer, hashCodeBoxed, setCompositeKeyHash);

                P0.c_2 setAlignment = P0.f_2.h;
                b0.s_2.v(composer, setAlignment);

                P0.d_2 setModifier = P0.f_2.d;
                b0.s_2.z(setModifier, composer, modifier);

                p0.i_2 verticalAlignment = p0.c_2.p;
                // Middle row built from z.k_2.h(12), p0.c_2.p and the flag 54. It holds the z2_2.b
                // call and the weighted inner layout.
                C0_2 rowMeasure = A0_2.a(
                        z.k_2.h(12),
                        verticalAlignment,
                        composer,
                        54
                );

                int hashCodeKey2 = Long.hashCode(composerImpl.T);
                m0_2 localMap1 = composerImpl.m();

                p0.r_2 modifier1 = p0.a_2.c(composer, companion);

                composerImpl.g0();

                if (composerImpl.S) {
                    composerImpl.l(rowFactory);
                } else {
                    composerImpl.q0();
                }

                b0.s_2.z(P0.f_2.f, composer, rowMeasure);
                b0.s_2.z(P0.f_2.e, composer, localMap1);
                // CompositeKeyUpdater.update stands in for the separate hash and alignment calls
                // that the outer layout makes.
                CompositeKeyUpdater.update(hashCodeKey2, composer, setCompositeKeyHash, composer, setAlignment);
                b0.s_2.z(setModifier, composer, modifier1);

                T0_2 localContentColor = Y.A0_2.a;
                // Field s of the value read at Y.A0_2.a is the z2_2.b colour argument; the toggle
                // text further down uses field a of the same value.
                long contentColor = ((z0_2) composerImpl.k(localContentColor)).s;
                z2_2.b(item, null, H0_2.n(companion, 20), contentColor, composer, 432, 0);

                // With the constant 1.0F the condition is false and A.a_2.a is not called; a
                // weight of zero or below would reach it.
                if (!(1.0F > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero");
                }

                k0_2 weight = new k0_2(1.0F, true);
                z.w_2 innerHorizontalMeasure = z.v_2.a(
                        startArrangement,
                        centerVertical,
                        composer,
                        0
                );

                int innerHashCodeKey = Long.hashCode(composerImpl.T);
                m0_2 innerLocalMap = composerImpl.m();

                p0.r_2 innerModifier = p0.a_2.c(composer, weight);

                composerImpl.g0();

                if (composerImpl.S) {
                    composerImpl.l(rowFactory);
                } else {
                    composerImpl.q0();
                }

                b0.s_2.z(P0.f_2.f, composer, innerHorizontalMeasure);
                b0.s_2.z(P0.f_2.e, composer, innerLocalMap);
                CompositeKeyUpdater.update(innerHashCodeKey, composer, setCompositeKeyHash, composer, setAlignment);
                b0.s_2.z(setModifier, composer, innerModifier);

                T0_2 typographyKey = N6_2.a;
                // Field k of the value read at N6_2.a styles the query text, and field n styles
                // the toggle label.
                N_2 textStyle = ((M6_2) composerImpl.k(typographyKey)).k;

                d6_2.b(
                        this.query,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        0,
                        0,
                        131070
                );

                Y_2 expanded = this.expanded;
                // The Boolean from Y.w_2.g, which is given the expanded state, picks the label:
                // true gives "Show less" and false gives "Learn more".
                String toggleLabel = ((Boolean) Y.w_2.g(companion, 4, composer, expanded)).booleanValue()
                        ? "Show less"
                        : "Learn more";

                N_2 labelMediumStyle = ((M6_2) composerImpl.k(typographyKey)).n;
                long linkColor = ((z0_2) composerImpl.k(localContentColor)).a;

                composerImpl.c0(-1516865714);

                Object clickHandlerValue = composerImpl.Q();
                // Only a value equal to b0.l_2.a leads to a new ToggleAction with kind 3; no input
                // is compared here, unlike the callbacks of kinds 0 and 1.
                if (clickHandlerValue == b0.l_2.a) {
                    clickHandlerValue = new ToggleAction(expanded, 3);
                    composerImpl.n0(clickHandlerValue);
                }
                E6.a_2 toggleCallback = (E6.a_2) clickHandlerValue;

                composerImpl.q(false);

                // The toggle callback goes to t.n_2.j with the plain companion modifier, and the
                // result is passed to d6_2.b as the label's modifier.
                p0.r_2 clickableModifier = t.n_2.j(companion, false, null, toggleCallback, 15);

                d6_2.b(
                        toggleLabel,
                        clickableModifier,
                        linkColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelMediumStyle,
                        composer,
                        0,
                        0,
                        131064
                );

                // Pairs with the g0 of the weighted inner layout. The next q(true) pairs with the
                // middle row's g0, and the last with the padded outer one's.
                composerImpl.q(true);

                // An empty c0 and q(false) pair with its own fixed int; nothing is called between
                // them.
                composerImpl.c0(-1819169872);

                composerImpl.q(false);
                composerImpl.q(true);

                // Receives the current expanded value, the results of q.O_2.c and q.O_2.h, and
                // content built from LedgerHeaderContent kind 1. That content is given
                // onSaveCallback, the scope text and the measurement profile held in the dao
                // field.
                q.x_2.c(
                        (Boolean) expanded.getValue(),
                        null,
                        q.O_2.c(null, 15),
                        q.O_2.h(null, 15),
                        null,
                        j0.i_2.c(
                                -1260126952,
                                new LedgerHeaderContent(1, onSaveCallback, scopeText, dao),
                                composer
                        ),
                        composer,
                        1600518,
                        18
                );

                composerImpl.q(true);
                return F_2.a;
            }
        }
    }
}
