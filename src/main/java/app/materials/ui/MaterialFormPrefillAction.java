/*
 * Copies a loaded MaterialEntity into the editable form state holders the first time one becomes
 * available. The object is a two-argument suspend lambda. invoke makes a fresh copy through create
 * with the same sixteen holders and runs its invokeSuspend directly, which finishes without
 * suspending. The loaded holder is the guard shared between runs: once it is true, later runs
 * leave every field alone, so edits made after the first fill survive.
 */
package app.materials.ui;


import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import room.materials.MaterialEntity;

public final class MaterialFormPrefillAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $entity;
    public final MutableState $sku;
    public final MutableState $wasteFactorPct;
    public final MutableState $coveragePerPurchaseUnit;
    public final MutableState $preferredLocationId;
    public final MutableState $storeLocation;
    public final MutableState $loaded;
    public final MutableState $defaultUnitCost;
    public final MutableState $purchaseUnit;
    public final MutableState $unit;
    public final MutableState $trackInventory;
    public final MutableState $preferredStore;
    public final MutableState $categoryId;
    public final MutableState $taxable;
    public final MutableState $name;
    public final MutableState $preferredChainId;

    public MaterialFormPrefillAction(
            final MutableState loaded, 
            final MutableState entity, 
            final MutableState name, 
            final MutableState sku, 
            final MutableState unit, 
            final MutableState defaultUnitCost, 
            final MutableState preferredStore, 
            final MutableState storeLocation, 
            final MutableState preferredChainId, 
            final MutableState preferredLocationId, 
            final MutableState taxable, 
            final MutableState trackInventory, 
            final MutableState categoryId, 
            final MutableState wasteFactorPct, 
            final MutableState purchaseUnit, 
            final MutableState coveragePerPurchaseUnit, 
            final Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.$loaded = loaded;
        this.$entity = entity;
        this.$name = name;
        this.$sku = sku;
        this.$unit = unit;
        this.$defaultUnitCost = defaultUnitCost;
        this.$preferredStore = preferredStore;
        this.$storeLocation = storeLocation;
        this.$preferredChainId = preferredChainId;
        this.$preferredLocationId = preferredLocationId;
        this.$taxable = taxable;
        this.$trackInventory = trackInventory;
        this.$categoryId = categoryId;
        this.$wasteFactorPct = wasteFactorPct;
        this.$purchaseUnit = purchaseUnit;
        this.$coveragePerPurchaseUnit = coveragePerPurchaseUnit;
    }

    @Override
    public final Continuation create(final Object object, final Continuation completion) {
        // create ignores the incoming value and carries every holder over unchanged, so the copy
        // writes into the same state as the original.
        return new MaterialFormPrefillAction(this.$loaded, this.$entity, this.$name, this.$sku, this.$unit, this.$defaultUnitCost, this.$preferredStore, this.$storeLocation, this.$preferredChainId, this.$preferredLocationId, this.$taxable, this.$trackInventory, this.$categoryId, this.$wasteFactorPct, this.$purchaseUnit, this.$coveragePerPurchaseUnit, completion);
    }

    @Override
    public final Object invoke(final Object object, final Object completion) {
        ((MaterialFormPrefillAction) this.create((CoroutineScope) object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming result carries a failure, before any field is touched.
        ResultKt.throwOnFailure(o);
        // Only fills the form the first time the material becomes available.
        if (!((Boolean) this.$loaded.getValue())) {
            final MaterialEntity materialEntity = (MaterialEntity) this.$entity.getValue();
            // With no entity yet, loaded stays false, so a later run can still fill the form.
            if (materialEntity != null) {
                // loaded is set before the fields, marking the fill as done even though the writes
                // that follow happen one by one.
                this.$loaded.setValue(Boolean.TRUE);
                this.$name.setValue(materialEntity.getName());
                String string;
                // Nullable text becomes "", so sku, preferred store, store location and purchase
                // unit are never set to null.
                if ((string = materialEntity.getSku()) == null) {
                    string = "";
                }
                this.$sku.setValue(string);
                this.$unit.setValue(materialEntity.getUnit());
                final Double defaultUnitCost = materialEntity.getDefaultUnitCost();
                String string2;
                // Numbers are shown with Double.toString: 12.5 becomes "12.5", 3.0 becomes "3.0",
                // and null becomes "" through the second check.
                if (defaultUnitCost != null) {
                    string2 = defaultUnitCost.toString();
                }
                else {
                    string2 = null;
                }
                String string3;
                if ((string3 = string2) == null) {
                    string3 = "";
                }
                this.$defaultUnitCost.setValue(string3);
                String preferredStore;
                if ((preferredStore = materialEntity.getPreferredStore()) == null) {
                    preferredStore = "";
                }
                this.$preferredStore.setValue(preferredStore);
                String storeLocation;
                if ((storeLocation = materialEntity.getStoreLocation()) == null) {
                    storeLocation = "";
                }
                this.$storeLocation.setValue(storeLocation);
                // Chain id, location id, taxable, track inventory and category id are copied as
                // they are, with no empty-string substitution.
                this.$preferredChainId.setValue(materialEntity.getPreferredChainId());
                this.$preferredLocationId.setValue(materialEntity.getPreferredLocationId());
                this.$taxable.setValue(materialEntity.getTaxable());
                this.$trackInventory.setValue(materialEntity.getTrackInventory());
                this.$categoryId.setValue(materialEntity.getCategoryId());
                // Waste factor and coverage follow the same number-to-text rule as the default
                // unit cost.
                final Double wasteFactorPct = materialEntity.getWasteFactorPct();
                String string4;
                if (wasteFactorPct != null) {
                    string4 = wasteFactorPct.toString();
                }
                else {
                    string4 = null;
                }
                String string5;
                if ((string5 = string4) == null) {
                    string5 = "";
                }
                this.$wasteFactorPct.setValue(string5);
                String purchaseUnit;
                if ((purchaseUnit = materialEntity.getPurchaseUnit()) == null) {
                    purchaseUnit = "";
                }
                this.$purchaseUnit.setValue(purchaseUnit);
                final Double coveragePerPurchaseUnit = materialEntity.getCoveragePerPurchaseUnit();
                String string6;
                if (coveragePerPurchaseUnit != null) {
                    string6 = coveragePerPurchaseUnit.toString();
                }
                else {
                    string6 = null;
                }
                String string7;
                if ((string7 = string6) == null) {
                    string7 = "";
                }
                this.$coveragePerPurchaseUnit.setValue(string7);
            }
        }
        return Unit.INSTANCE;
    }
}
