package app.materials.ui;


import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.crew.ToggleResetAction;

import app.repository.CommonUtils;

import app.sync.SyncEngine;

import android.content.Context;

import Y.q4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import room.materials.MaterialPriceDao;
import room.materials.MaterialPriceEntity;

import z.A0_2;
/**
 * Button row of the price editor: a secondary button that appears only for saved prices, followed
 * by save.
 */
public final class MaterialPriceEditor implements Function2 {
    public final MaterialPriceEntity entity;
    public final MutableState isSaving;
    public final boolean canEdit;
    public final Context context;
    public final CoroutineScope scope;
    public final String materialId;
    public final SyncEngine repository;
    public final MaterialPriceDao dao;
    public final String companyId;
    public final MutableState quantityText;
    public final Function2 onSaved;
    public final Function0 onDismiss;
    public final MutableState showDeleteConfirm;
    public final MutableState priceText;
    public final MutableState packageSizeText;
    public final MutableState packageUnitText;
    public final MutableState sourceText;
    public final MutableState storeText;
    public final MutableState chainIdState;
    public final MutableState locationIdState;
    public final MutableState notesText;

    public MaterialPriceEditor(MaterialPriceEntity entity, MutableState isSaving, boolean canEdit, Context context, CoroutineScope scope,
            String materialId, SyncEngine repository, MaterialPriceDao dao, String companyId, MutableState quantityText,
            Function2 onSaved, Function0 onDismiss, MutableState showDeleteConfirm, MutableState priceText, MutableState packageSizeText,
            MutableState packageUnitText, MutableState sourceText, MutableState storeText, MutableState chainIdState, MutableState locationIdState,
            MutableState notesText) {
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
        Composer composer = (Composer) composerArg;
        Composer skippingComposer;
        // Bits 0 to 1 of changed equal to 2 mean no argument changed. The body is skipped only
        // when composerImpl.getSkipping() also holds.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).F()) {
            skippingComposer.skipToGroupEnd();
        } else {
            MeasurePolicy rowPolicy = A0_2.a(z.k_2.h(8), Alignment.Companion.getTop(), composer, 6);
            Composer composerImpl = (Composer) composer;
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = p0.a_2.c(composer, Modifier.Companion);
            P0.g_2.a.getClass();
            Function0 nodeFactory = P0.f_2.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            b0.s_2.z(P0.f_2.f, composer, rowPolicy);
            b0.s_2.z(P0.f_2.e, composer, locals);
            b0.s_2.p(composer, hashCode, P0.f_2.g);
            b0.s_2.v(composer, P0.f_2.h);
            b0.s_2.z(P0.f_2.d, composer, modifier);
            composerImpl.startReplaceGroup(-1613849283);
            Object empty = Composer.Companion.getEmpty();
            MaterialPriceEntity entity = this.entity;
            // The secondary button only exists for an already saved price.
            if (entity != null) {
                composerImpl.startReplaceGroup(-1613846275);
                Object rememberedClick = composerImpl.rememberedValue();
                if (rememberedClick == empty) {
                    // Built once and never rebuilt, so it keeps the showDeleteConfirm holder from
                    // the first composition.
                    rememberedClick = new ToggleResetAction(showDeleteConfirm, 23);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                Function0 onSecondaryClick = (Function0) rememberedClick;
                composerImpl.endReplaceGroup();
                PaddingValues buttonPadding = Y.I_2.a;
                ProvidableCompositionLocal colorSchemeLocal = Y.A0_2.a;
                q4.v(onSecondaryClick, null, false, null, Y.I_2.f(0L, Y.z0_2.w((ColorScheme) ((Composer) composer).consume(colorSchemeLocal)), composer, 13), null, MaterialComposableSingletons.secondaryButtonContent, composer,
                        805306374, 494);
            }
            MutableState isSaving = this.isSaving;
            // The save action is rebuilt when the saving state, edit permission, context, scope,
            // material, sync engine, DAO, company, entity, quantity holder or either callback
            // changes.
            boolean invalid = CommonUtils.switchGroupChanged(composerImpl, false, -1613833778, isSaving);
            boolean canEdit = this.canEdit;
            invalid = invalid | composerImpl.changed(canEdit);
            Context context = this.context;
            invalid = invalid | composerImpl.changedInstance(context);
            CoroutineScope scope = this.scope;
            invalid = invalid | composerImpl.changedInstance(scope);
            String materialId = this.materialId;
            invalid = invalid | composerImpl.changed(materialId);
            SyncEngine repository = this.repository;
            invalid = invalid | composerImpl.changedInstance(repository);
            MaterialPriceDao dao = this.dao;
            invalid = invalid | composerImpl.changedInstance(dao);
            String companyId = this.companyId;
            // entity is part of the check, so switching from a new price to a saved one rebuilds
            // the action.
            invalid = invalid | composerImpl.changed(companyId) | composerImpl.changed(entity);
            MutableState quantityText = this.quantityText;
            invalid = invalid | composerImpl.changed(quantityText);
            Function2 onSaved = this.onSaved;
            invalid = invalid | composerImpl.changed(onSaved);
            Function0 onDismiss = this.onDismiss;
            invalid = invalid | composerImpl.changed(onDismiss);
            Object rememberedSave = composerImpl.rememberedValue();
            if (invalid || rememberedSave == empty) {
                // priceText, packageSizeText, packageUnitText, sourceText, storeText,
                // chainIdState, locationIdState and notesText are passed in but not checked above.
                // New holders for those alone therefore keep the action that was built with the
                // old ones.
                MaterialPriceSaveAction saveAction = new MaterialPriceSaveAction(canEdit, context, scope, isSaving, materialId, repository, dao, companyId, entity, onSaved, onDismiss,
                        priceText, packageSizeText, packageUnitText, sourceText, storeText, chainIdState, locationIdState, quantityText, notesText);
                composerImpl.updateRememberedValue(saveAction);
                rememberedSave = saveAction;
            }
            Function0 onSave = (Function0) rememberedSave;
            composerImpl.endReplaceGroup();
            q4.b(onSave, null, false, null, null, null, null, null, MaterialComposableSingletons.saveButtonContent, composer, 805306368, 510);
            composerImpl.endNode();
        }
        return Unit.INSTANCE;
    }
}
