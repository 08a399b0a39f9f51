/*
 * Renders one of two pieces of an inventory movement dialog, chosen by variant. Variant 0 lays
 * out, in a column spaced by 8, a store selection panel, a quantity text field, unit suggestions
 * and a source selector, and wires each one to change callbacks over the state holders it was
 * given. Variant 1 draws a single button whose click runs a MovementSaveAction built from the sync
 * engine, quantity, source, material, unit, scope, DAO and movement. The two constructors store
 * different kinds of objects in the same Object fields, so each invoke branch casts those fields
 * back according to the variant that built the instance.
 */
package app.materials.ui;

import app.callbacks.StateUpdateFunction;

import app.inventory.composables.ComposableSingletonsB;

import app.approval.StoreSelectionContent;

import app.stores.ui.StoreSelectionCallback;

import app.sync.SyncEngine;

import app.timeclock.ui.MovementSaveAction;

import Y.a4_2;
import Y.q4;

import b0.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import room.materials.InventoryMovementDao;
import room.materials.InventoryMovementEntity;

import z.H0_2;

public final class InventoryMovementContent implements Function2 {
    // 0: the movement form fields, 1: the save button.
    public final int variant;
    /**
     * In variant 1 this holds the CoroutineScope; in variant 0 it holds the chain id holder.
     * Likewise, in variant 0 dao holds the location id holder, movement the store name holder,
     * repository the store location holder and unit the unit holder.
     */
    public final Object scope;
    public final Object dao;
    public final String materialId;
    public final Object movement;
    public final Object repository;
    public final b0.Y_2 quantity;
    public final Object unit;
    public final b0.Y_2 source;

    /**
     * Builds the save button variant. Here unit is stored as the plain unit String rather than a
     * holder, and every argument is kept as given.
     */
    public InventoryMovementContent(SyncEngine repository, b0.Y_2 quantity, b0.Y_2 source, String materialId, String unit,
            CoroutineScope scope, InventoryMovementDao dao, InventoryMovementEntity movement) {
        variant = 1;
        this.scope = scope;
        this.dao = dao;
        this.materialId = materialId;
        this.movement = movement;
        this.repository = repository;
        this.quantity = quantity;
        this.unit = unit;
        this.source = source;
    }

    /**
     * Both branches return Unit. The second argument is read as an int of flags, and only its low
     * two bits are tested.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) composerArg;
                    b0.r_2 skippingComposer;
                    // With flags whose low two bits equal 2, for example 6 (6 & 3 = 2), and F()
                    // returning true, W() runs and nothing is laid out. Any other value, such as 7
                    // or 0, goes on to build the fields.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (b0.r_2) composer).F()) {
                        skippingComposer.W();
                    } else {
                        z.i_2 spacing = z.k_2.h(8);
                        // These five casts only hold for an instance built by the variant 0
                        // constructor, which puts state holders into scope, dao, movement,
                        // repository and unit.
                        b0.Y_2 chainIdState = (b0.Y_2) this.scope;
                        b0.Y_2 locationIdState = (b0.Y_2) this.dao;
                        b0.Y_2 storeNameState = (b0.Y_2) this.movement;
                        b0.Y_2 storeLocationState = (b0.Y_2) this.repository;
                        b0.Y_2 unitState = (b0.Y_2) unit;
                        z.w_2 columnPolicy = z.v_2.a(spacing, p0.c_2.s, composer, 6);
                        b0.r_2 composerImpl = (b0.r_2) composer;
                        int hashCode = Long.hashCode(composerImpl.T);
                        m0_2 locals = composerImpl.m();
                        p0.o_2 modifierCompanion = p0.o_2.a;
                        p0.r_2 modifier = p0.a_2.c(composer, modifierCompanion);
                        P0.g_2.a.getClass();
                        P0.e_2 nodeFactory = P0.f_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        b0.s_2.z(P0.f_2.f, composer, columnPolicy);
                        b0.s_2.z(P0.f_2.e, composer, locals);
                        b0.s_2.p(composer, hashCode, P0.f_2.g);
                        b0.s_2.v(composer, P0.f_2.h);
                        b0.s_2.z(P0.f_2.d, composer, modifier);
                        // Chain and location ids are read here, before the callbacks are built, so
                        // the panel receives the values current at this run.
                        String chainId = (String) chainIdState.getValue();
                        String locationId = (String) locationIdState.getValue();
                        composerImpl.c0(-1613906586);
                        Object rememberedChain = composerImpl.Q();
                        b0.e_2 empty = b0.l_2.a;
                        if (rememberedChain == empty) {
                            // Created only when the slot read back is the empty value. The same
                            // callback instance, bound to the chain id and store name holders, is
                            // therefore kept across later runs even when those values change.
                            rememberedChain = new StateUpdateFunction(chainIdState, storeNameState, 17);
                            composerImpl.n0(rememberedChain);
                        }
                        Function1 onChainChange = (Function1) rememberedChain;
                        Object rememberedLocation = Y.w_2.f(composerImpl, false, -1613900948);
                        if (rememberedLocation == empty) {
                            rememberedLocation = new StateUpdateFunction(locationIdState, storeLocationState, 18);
                            composerImpl.n0(rememberedLocation);
                        }
                        Function1 onLocationChange = (Function1) rememberedLocation;
                        Object rememberedStore = Y.w_2.f(composerImpl, false, -1613894866);
                        if (rememberedStore == empty) {
                            // The store callback receives all four store-related holders, in the
                            // order store name, chain id, location id, store location.
                            rememberedStore = new StoreSelectionCallback(1, storeNameState, chainIdState, locationIdState, storeLocationState);
                            composerImpl.n0(rememberedStore);
                        }
                        Function1 onStoreChange = (Function1) rememberedStore;
                        Object rememberedStoreLocation = Y.w_2.f(composerImpl, false, -1613881881);
                        if (rememberedStoreLocation == empty) {
                            rememberedStoreLocation = new StateUpdateFunction(storeLocationState, locationIdState, 19);
                            composerImpl.n0(rememberedStoreLocation);
                        }
                        Function1 onStoreLocationChange = (Function1) rememberedStoreLocation;
                        composerImpl.q(false);
                        String storeName = (String) storeNameState.getValue();
                        StoreSelectionContent.StoreSelectionPanel(materialId, chainId, locationId, onChainChange, onLocationChange, onStoreChange, onStoreLocationChange,
                                storeName, false, null, 0, null, composer, 113273856, 15456);
                        b0.Y_2 quantity = this.quantity;
                        String quantityValue = (String) quantity.getValue();
                        p0.r_2 fullWidth = H0_2.d(modifierCompanion, 1.0F);
                        composerImpl.c0(-1613870153);
                        // The quantity setter is rebuilt whenever g(quantity) reports a different
                        // holder, so the setter writes to the holder this instance carries.
                        boolean quantityChanged = composerImpl.g(quantity);
                        Object rememberedQuantity = composerImpl.Q();
                        if (quantityChanged || rememberedQuantity == empty) {
                            rememberedQuantity = new StateSetter(quantity, 10);
                            composerImpl.n0(rememberedQuantity);
                        }
                        Function1 onQuantityChange = (Function1) rememberedQuantity;
                        composerImpl.q(false);
                        a4_2.b(quantityValue, onQuantityChange, fullWidth, false, false, null, MaterialComposableSingletons.quantityLabel, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        String unitValue = (String) unitState.getValue();
                        composerImpl.c0(-1613859946);
                        Object rememberedUnit = composerImpl.Q();
                        // Unlike quantity and source, the unit setter is created only when the
                        // slot is empty, with no check of the unitState holder.
                        if (rememberedUnit == empty) {
                            rememberedUnit = new StateSetter(unitState, 11);
                            composerImpl.n0(rememberedUnit);
                        }
                        Function1 onUnitChange = (Function1) rememberedUnit;
                        composerImpl.q(false);
                        MaterialPriceUi.UnitSuggestions(unitValue, onUnitChange, composer, 48);
                        b0.Y_2 source = this.source;
                        String sourceValue = (String) source.getValue();
                        composerImpl.c0(-1613855148);
                        boolean sourceChanged = composerImpl.g(source);
                        Object rememberedSource = composerImpl.Q();
                        // Same rule as quantity: a new source holder, or an empty slot, produces a
                        // fresh setter.
                        if (sourceChanged || rememberedSource == empty) {
                            rememberedSource = new StateSetter(source, 12);
                            composerImpl.n0(rememberedSource);
                        }
                        Function1 onSourceChange = (Function1) rememberedSource;
                        composerImpl.q(false);
                        MaterialPriceUi.SourceSelector(sourceValue, onSourceChange, composer, 0);
                        composerImpl.q(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // These casts only hold for an instance built by the variant 1 constructor,
                    // where unit is a String, movement the entity and dao the DAO.
                    String unitValue = (String) unit;
                    InventoryMovementEntity movementEntity = (InventoryMovementEntity) this.movement;
                    InventoryMovementDao movementDao = (InventoryMovementDao) this.dao;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    b0.r_2 skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (b0.r_2) composer).F()) {
                        skippingComposer.W();
                    } else {
                        b0.r_2 composerImpl = (b0.r_2) composer;
                        composerImpl.c0(-1689308190);
                        // Uses | rather than || so every check call runs on each pass instead of
                        // stopping at the first one that returns true.
                        boolean scopeOrDaoChanged = composerImpl.i((CoroutineScope) this.scope) | composerImpl.i(movementDao);
                        String materialId = this.materialId;
                        // The save action is rebuilt whenever any of its inputs, including the
                        // source holder, changes.
                        boolean invalid = scopeOrDaoChanged | composerImpl.g(materialId) | composerImpl.g(movementEntity) | composerImpl.i((SyncEngine) this.repository) | composerImpl.g(this.quantity) | composerImpl.g(unitValue) | composerImpl.g(this.source);
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        SyncEngine syncEngine = (SyncEngine) this.repository;
                        Object rememberedSave = composerImpl.Q();
                        if (invalid || rememberedSave == b0.l_2.a) {
                            // The action takes its arguments in the order sync engine, source,
                            // quantity, material, unit, scope, DAO, movement, which differs from
                            // this class's constructor order.
                            MovementSaveAction saveAction = new MovementSaveAction(syncEngine, this.source, this.quantity, materialId, unitValue, coroutineScope, movementDao, movementEntity);
                            composerImpl.n0(saveAction);
                            rememberedSave = saveAction;
                        }
                        Function0 onSave = (Function0) rememberedSave;
                        composerImpl.q(false);
                        q4.v(onSave, null, false, null, null, null, ComposableSingletonsB.movementButtonContent, composerImpl, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the form variant. The store-related holders are placed in fields named for the save
     * variant, as listed on scope.
     */
    public InventoryMovementContent(String materialId, b0.Y_2 quantity, b0.Y_2 source, b0.Y_2 chainIdState, b0.Y_2 locationIdState,
            b0.Y_2 storeNameState, b0.Y_2 storeLocationState, b0.Y_2 unitState) {
        variant = 0;
        this.materialId = materialId;
        this.quantity = quantity;
        this.source = source;
        this.scope = chainIdState;
        this.dao = locationIdState;
        this.movement = storeNameState;
        this.repository = storeLocationState;
        unit = unitState;
    }
}
