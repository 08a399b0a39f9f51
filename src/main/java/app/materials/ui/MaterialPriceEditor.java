/*
 * Lays out the action row of a material price editor: a row spaced by 8 holding an optional
 * secondary button and a save button. The secondary button appears only for an existing price, and
 * its click is a ToggleResetAction on the showDeleteConfirm holder, created once. The save
 * button's click is a MaterialPriceSaveAction built from the edit flag, context, scope, material
 * and company ids, DAO, sync engine, existing entity, callbacks and every form text holder. That
 * action is rebuilt when any input in its change check differs.
 */
package app.materials.ui;

import app.crew.ToggleResetAction;

import app.repository.CommonUtils;

import app.sync.SyncEngine;

import android.content.Context;

import Y.q4;
import Y.z0_2;

import b0.T0_2;
import b0.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import room.materials.MaterialPriceDao;
import room.materials.MaterialPriceEntity;

import z.A0_2;
import z.C0_2;
import z.v0_2;

public final class MaterialPriceEditor implements Function2 {
    public final MaterialPriceEntity entity;
    public final b0.Y_2 isSaving;
    public final boolean canEdit;
    public final Context context;
    public final CoroutineScope scope;
    public final String materialId;
    public final SyncEngine repository;
    public final MaterialPriceDao dao;
    public final String companyId;
    public final b0.Y_2 quantityText;
    public final Function2 onSaved;
    public final Function0 onDismiss;
    public final b0.Y_2 showDeleteConfirm;
    public final b0.Y_2 priceText;
    public final b0.Y_2 packageSizeText;
    public final b0.Y_2 packageUnitText;
    public final b0.Y_2 sourceText;
    public final b0.Y_2 storeText;
    public final b0.Y_2 chainIdState;
    public final b0.Y_2 locationIdState;
    public final b0.Y_2 notesText;

    /**
     * entity is null for a price not yet saved. The other holders carry the form text that is
     * handed to the save action.
     */
    public MaterialPriceEditor(MaterialPriceEntity entity, b0.Y_2 isSaving, boolean canEdit, Context context, CoroutineScope scope,
            String materialId, SyncEngine repository, MaterialPriceDao dao, String companyId, b0.Y_2 quantityText,
            Function2 onSaved, Function0 onDismiss, b0.Y_2 showDeleteConfirm, b0.Y_2 priceText, b0.Y_2 packageSizeText,
            b0.Y_2 packageUnitText, b0.Y_2 sourceText, b0.Y_2 storeText, b0.Y_2 chainIdState, b0.Y_2 locationIdState,
            b0.Y_2 notesText) {
        this.entity = entity;
        this.isSaving = isSaving;
        this.canEdit = canEdit;
        this.context = context;
        this.scope = scope;
        this.materialId = materialId;
        this.repository = repository;
        this.dao = dao;
        this.companyId = companyId;
        this.quantityText = quantityText;
        this.onSaved = onSaved;
        this.onDismiss = onDismiss;
        this.showDeleteConfirm = showDeleteConfirm;
        this.priceText = priceText;
        this.packageSizeText = packageSizeText;
        this.packageUnitText = packageUnitText;
        this.sourceText = sourceText;
        this.storeText = storeText;
        this.chainIdState = chainIdState;
        this.locationIdState = locationIdState;
        this.notesText = notesText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0.m_2 composer = (b0.m_2) composerArg;
        b0.r_2 skippingComposer;
        // With flags whose low two bits equal 2, e.g. 2 or 6, and F() returning true, W() is
        // called and no row is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (b0.r_2) composer).F()) {
            skippingComposer.W();
        } else {
            C0_2 rowPolicy = A0_2.a(z.k_2.h(8), p0.c_2.p, composer, 6);
            b0.r_2 composerImpl = (b0.r_2) composer;
            int hashCode = Long.hashCode(composerImpl.T);
            m0_2 locals = composerImpl.m();
            p0.r_2 modifier = p0.a_2.c(composer, p0.o_2.a);
            P0.g_2.a.getClass();
            P0.e_2 nodeFactory = P0.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            b0.s_2.z(P0.f_2.f, composer, rowPolicy);
            b0.s_2.z(P0.f_2.e, composer, locals);
            b0.s_2.p(composer, hashCode, P0.f_2.g);
            b0.s_2.v(composer, P0.f_2.h);
            b0.s_2.z(P0.f_2.d, composer, modifier);
            composerImpl.c0(-1613849283);
            b0.e_2 empty = b0.l_2.a;
            MaterialPriceEntity entity = this.entity;
            // The secondary button only exists for an already saved price.
            if (entity != null) {
                // The click action is created only when its slot is empty and reused after that.
                composerImpl.c0(-1613846275);
                Object rememberedClick = composerImpl.Q();
                if (rememberedClick == empty) {
                    rememberedClick = new ToggleResetAction(showDeleteConfirm, 23);
                    composerImpl.n0(rememberedClick);
                }
                Function0 onSecondaryClick = (Function0) rememberedClick;
                composerImpl.q(false);
                v0_2 buttonPadding = Y.I_2.a;
                T0_2 colorSchemeLocal = Y.A0_2.a;
                q4.v(onSecondaryClick, null, false, null, Y.I_2.f(0L, ((z0_2) ((b0.r_2) composer).k(colorSchemeLocal)).w, composer, 13), null, MaterialComposableSingletons.secondaryButtonContent, composer,
                        805306374, 494);
            }
            b0.Y_2 isSaving = this.isSaving;
            // The invalid flag starts from CommonUtils.switchGroupChanged with isSaving. The
            // checks below are joined with | so that each one runs on every pass.
            boolean invalid = CommonUtils.switchGroupChanged(composerImpl, false, -1613833778, isSaving);
            boolean canEdit = this.canEdit;
            invalid = invalid | composerImpl.h(canEdit);
            Context context = this.context;
            invalid = invalid | composerImpl.i(context);
            CoroutineScope scope = this.scope;
            invalid = invalid | composerImpl.i(scope);
            String materialId = this.materialId;
            invalid = invalid | composerImpl.g(materialId);
            SyncEngine repository = this.repository;
            invalid = invalid | composerImpl.i(repository);
            MaterialPriceDao dao = this.dao;
            invalid = invalid | composerImpl.i(dao);
            String companyId = this.companyId;
            // Both companyId and entity are checked, so switching between a new and a saved price
            // rebuilds the action with the new entity.
            invalid = invalid | composerImpl.g(companyId) | composerImpl.g(entity);
            b0.Y_2 quantityText = this.quantityText;
            invalid = invalid | composerImpl.g(quantityText);
            Function2 onSaved = this.onSaved;
            invalid = invalid | composerImpl.g(onSaved);
            Function0 onDismiss = this.onDismiss;
            invalid = invalid | composerImpl.g(onDismiss);
            Object rememberedSave = composerImpl.Q();
            if (invalid || rememberedSave == empty) {
                // The action takes twenty arguments. The price, package, source, store, chain,
                // location and notes holders are passed along as they are.
                MaterialPriceSaveAction saveAction = new MaterialPriceSaveAction(canEdit, context, scope, isSaving, materialId, repository, dao, companyId, entity, onSaved, onDismiss,
                        priceText, packageSizeText, packageUnitText, sourceText, storeText, chainIdState, locationIdState, quantityText, notesText);
                composerImpl.n0(saveAction);
                rememberedSave = saveAction;
            }
            Function0 onSave = (Function0) rememberedSave;
            composerImpl.q(false);
            // The save button is emitted after the optional secondary button, so it always sits
            // last in the row.
            q4.b(onSave, null, false, null, null, null, null, null, MaterialComposableSingletons.saveButtonContent, composer, 805306368, 510);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }
}
