package app.pricing.ui;


import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.approval.ToggleAction;

import app.finance.summary.LedgerHeaderContent;

import app.inventory.composables.MaterialFormLambdas;

import app.navigation.CoroutineLaunchAction;

import app.sync.SyncEngine;

import Y.N6_2;
import Y.d6_2;
import Y.q4;
import Y.z2_2;

import kotlinx.coroutines.CoroutineScope;

import nodes.CompositeKeyUpdater;

import room.materials.MaterialDao;
import room.materials.MaterialEntity;
import room.pricing.PricingCategoryDao;

import z.A0_2;
import z.H0_2;
import z.k0_2;

/**
 * One class backs three composable bodies. The constructor used fixes kind, and kind fixes the
 * runtime types held in item, dao, scope and onSave. invoke casts them by kind, so a mismatched
 * pair throws ClassCastException.
 */
public final class PricingScreenContent implements Function2 {

    public final int kind;
    public final Object item;
    public final String query;
    public final MutableState expanded;
    public final Object scope;
    public final Object dao;
    public final Object onSave;

    /**
     * Kind 0: item is a MutableState, dao is a PricingCategoryDao, scope is a CoroutineScope and onSave is
     * a SyncEngine.
     */
    public PricingScreenContent(SyncEngine onSave, MutableState expanded, MutableState item, String query, CoroutineScope scope, PricingCategoryDao dao) {
        this.kind = 0;
        this.expanded = expanded;
        this.query = query;
        this.scope = scope;
        this.dao = dao;
        this.onSave = onSave;
        this.item = item;
    }

    /**
     * Kind 1: item is a MaterialEntity and dao is a MaterialDao. scope and onSave hold the same
     * types as in kind 0.
     */
    public PricingScreenContent(CoroutineScope scope, MaterialEntity item, MaterialDao dao, SyncEngine onSave, String query, MutableState expanded) {
        this.kind = 1;
        this.scope = scope;
        this.item = item;
        this.dao = dao;
        this.onSave = onSave;
        this.query = query;
        this.expanded = expanded;
    }

    /**
     * Kind 2: scope holds scopeText and dao holds measurementProfile, both as Strings. item is a
     * C0.g_2 and onSave is an Function0.
     */
    public PricingScreenContent(C0.g_2 item, String query, MutableState expanded, MutableState unusedState, String scopeText, String measurementProfile, Function0 onSave) {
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
                MutableState item = (MutableState) this.item;
                PricingCategoryDao dao = (PricingCategoryDao) this.dao;
                Composer composer = (Composer) composerParam;

                // When the low two bits of changedFlags equal 2 and F() returns true, only W()
                // runs and nothing below is emitted. The same test opens every kind.
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-1919657216);

                    boolean changed = composerImpl.changed(this.expanded);
                    String query = this.query;
                    // Single | rather than || means every g and i call still runs on each pass,
                    // even once dirty is already true.
                    boolean dirty = changed | composerImpl.changed(query)
                            | composerImpl.changedInstance((CoroutineScope) this.scope)
                            | composerImpl.changedInstance(dao)
                            | composerImpl.changedInstance((SyncEngine) this.onSave)
                            | composerImpl.changed(item);

                    CoroutineScope scope = (CoroutineScope) this.scope;
                    SyncEngine engine = (SyncEngine) this.onSave;

                    Object value = composerImpl.rememberedValue();
                    // The save action is rebuilt only when an input compared above changed or when
                    // Q() gave back Composer.Companion.getEmpty(). Otherwise the earlier action is reused. Any new
                    // value captured by the action must also join the dirty check, or the reused
                    // action keeps the old value.
                    if (dirty || value == Composer.Companion.getEmpty()) {
                        // Note the argument order: expanded goes in as nameState and item goes in
                        // as showState.
                        CategorySaveAction action = new CategorySaveAction(query, scope, this.expanded, dao, engine, item, 1);
                        composerImpl.updateRememberedValue(action);
                        value = action;
                    }
                    Function0 callback = (Function0) value;

                    composerImpl.endReplaceGroup();
                    // The button content here is PricingFormLambdas.cancelButtonContent, which
                    // wraps SAVE_TEXT_BUTTON.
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

                return Unit.INSTANCE;
            }

            case 1: {
                MaterialDao dao = (MaterialDao) this.dao;
                MaterialEntity item = (MaterialEntity) this.item;
                Composer composer = (Composer) composerParam;

                if ((((Number) changedFlags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-227687780);

                    // Same rebuild rule as kind 0. query is folded into dirty before Q() is read,
                    // so a changed query yields a fresh CoroutineLaunchAction.
                    boolean dirty = composerImpl.changedInstance((CoroutineScope) this.scope)
                            | composerImpl.changed(item)
                            | composerImpl.changedInstance(dao)
                            | composerImpl.changedInstance((SyncEngine) this.onSave);

                    String query = this.query;
                    dirty |= composerImpl.changed(query);

                    CoroutineScope scope = (CoroutineScope) this.scope;
                    SyncEngine engine = (SyncEngine) this.onSave;

                    Object value = composerImpl.rememberedValue();
                    if (dirty || value == Composer.Companion.getEmpty()) {
                        value = new CoroutineLaunchAction(scope, item, dao, engine, query, this.expanded, 9);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 callback = (Function0) value;

                    composerImpl.endReplaceGroup();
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

                return Unit.INSTANCE;
            }

            // Kind 2 emits three nested levels. Each g0() is matched by a later q(true) and each
            // c0() by a q(false). Moving one call without its partner unbalances the sequence.
            default: {
                Composer composer = (Composer) composerParam;

                if ((((Number) changedFlags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // Padding of 16 is applied on all sides of the outer modifier.
                float padding = 16;

                Modifier.Companion companion = Modifier.Companion;
                Modifier paddedModifier = z.e_2.B(companion, padding);

                C0.g_2 item = (C0.g_2) this.item;
                String scopeText = (String) this.scope;
                String dao = (String) this.dao;
                Function0 onSaveCallback = (Function0) this.onSave;

                z.f_2 startArrangement = z.k_2.c;
                p0.h centerVertical = Alignment.Companion.getStart();

                MeasurePolicy horizontalMeasurePolicy = z.v_2.a(
                        startArrangement,
                        centerVertical,
                        composer,
                        0
                );

                Composer composerImpl = (Composer) composer;
                // Long.hashCode XORs the two 32-bit halves. For example, T = 4294967298
                // (0x1_0000_0002) gives 1 ^ 2 = 3.
                int hashCodeKey = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();

                Modifier modifier = p0.a_2.c(composer, paddedModifier);

                P0.g_2.a.getClass();
                Function0 rowFactory = P0.f_2.b;

                composerImpl.startReusableNode();

                // S decides between l(rowFactory) and q0(). The same branch precedes each of the
                // three levels.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rowFactory);
                } else {
                    composerImpl.useNode();
                }

                b0.s_2.z(P0.f_2.f, composer, horizontalMeasurePolicy);
                b0.s_2.z(P0.f_2.e, composer, localMap);

                Integer hashCodeBoxed = hashCodeKey;
                Function2 setCompositeKeyHash = P0.f_2.g;
                b0.s_2.p(composer, hashCodeBoxed, setCompositeKeyHash);

                Function1 setAlignment = P0.f_2.h;
                b0.s_2.v(composer, setAlignment);

                Function2 setModifier = P0.f_2.d;
                b0.s_2.z(setModifier, composer, modifier);

                Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
                // Children of this level are spaced 12 apart, and the icon drawn below is sized
                // 20.
                MeasurePolicy rowMeasure = A0_2.a(
                        z.k_2.h(12),
                        verticalAlignment,
                        composer,
                        54
                );

                int hashCodeKey2 = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();

                Modifier modifier1 = p0.a_2.c(composer, companion);

                composerImpl.startReusableNode();

                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rowFactory);
                } else {
                    composerImpl.useNode();
                }

                b0.s_2.z(P0.f_2.f, composer, rowMeasure);
                b0.s_2.z(P0.f_2.e, composer, localMap1);
                CompositeKeyUpdater.update(hashCodeKey2, composer, setCompositeKeyHash, composer, setAlignment);
                b0.s_2.z(setModifier, composer, modifier1);

                ProvidableCompositionLocal localContentColor = Y.A0_2.a;
                long contentColor = Y.z0_2.s((ColorScheme) composerImpl.consume(localContentColor));
                z2_2.b(item, null, H0_2.n(companion, 20), contentColor, composer, 432, 0);

                if (!(1.0F > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero");
                }

                k0_2 weight = new k0_2(1.0F, true);
                MeasurePolicy innerHorizontalMeasure = z.v_2.a(
                        startArrangement,
                        centerVertical,
                        composer,
                        0
                );

                int innerHashCodeKey = composerImpl.getCompoundKeyHash();
                CompositionLocalMap innerLocalMap = composerImpl.getCurrentCompositionLocalMap();

                Modifier innerModifier = p0.a_2.c(composer, weight);

                composerImpl.startReusableNode();

                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rowFactory);
                } else {
                    composerImpl.useNode();
                }

                b0.s_2.z(P0.f_2.f, composer, innerHorizontalMeasure);
                b0.s_2.z(P0.f_2.e, composer, innerLocalMap);
                CompositeKeyUpdater.update(innerHashCodeKey, composer, setCompositeKeyHash, composer, setAlignment);
                b0.s_2.z(setModifier, composer, innerModifier);

                ProvidableCompositionLocal typographyKey = N6_2.a;
                TextStyle textStyle = ((Typography) composerImpl.consume(typographyKey)).getBodyMedium();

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

                MutableState expanded = this.expanded;
                // The label reads "Show less" when the Boolean from Y.w_2.g is true and "Learn
                // more" otherwise.
                String toggleLabel = ((Boolean) Y.w_2.g(companion, 4, composer, expanded)).booleanValue()
                        ? "Show less"
                        : "Learn more";

                TextStyle labelMediumStyle = ((Typography) composerImpl.consume(typographyKey)).getLabelMedium();
                long linkColor = Y.z0_2.a((ColorScheme) composerImpl.consume(localContentColor));

                composerImpl.startReplaceGroup(-1516865714);

                Object clickHandlerValue = composerImpl.rememberedValue();
                // Unlike kinds 0 and 1, there is no dirty check here. The ToggleAction is created
                // only when Q() returns Composer.Companion.getEmpty() and is reused after that, bound to the expanded
                // seen on that first pass.
                if (clickHandlerValue == Composer.Companion.getEmpty()) {
                    clickHandlerValue = new ToggleAction(expanded, 3);
                    composerImpl.updateRememberedValue(clickHandlerValue);
                }
                Function0 toggleCallback = (Function0) clickHandlerValue;

                composerImpl.endReplaceGroup();

                Modifier clickableModifier = t.n_2.j(companion, false, null, toggleCallback, 15);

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

                composerImpl.endNode();

                composerImpl.startReplaceGroup(-1819169872);

                composerImpl.endReplaceGroup();
                composerImpl.endNode();

                // The current value of expanded is read here. The section content receives
                // onSaveCallback, scopeText and the measurementProfile string held in dao.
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

                composerImpl.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
