package app.pricing.ui;


import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.approval.UnitNames;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import room.pricing.PricingItemEntity;

/**
 * Copies a stored pricing item into the form's state holders once. The state in h is the flag that
 * records the copy was done.
 */
public final class PricingItemLoader extends SuspendLambda implements Function2 {
    public final PricingItemEntity e;
    public final MutableState h;
    public final MutableState i;
    public final MutableState j;
    public final MutableState k;
    public final MutableState l;
    public final MutableState m;
    public final MutableState n;
    public final MutableState o;
    public final MutableState p;

    public PricingItemLoader(PricingItemEntity pricingItemEntity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, Continuation continuation) {
        super(2, continuation);
        this.e = pricingItemEntity;
        this.h = mutableState;
        this.i = mutableState2;
        this.j = mutableState3;
        this.k = mutableState4;
        this.l = mutableState5;
        this.m = mutableState6;
        this.n = mutableState7;
        this.o = mutableState8;
        this.p = mutableState9;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.o;
        MutableState mutableState2 = this.p;
        return new PricingItemLoader(this.e, this.h, this.i, this.j, this.k, this.l, this.m, this.n, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PricingItemLoader pricingItemLoader = (PricingItemLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pricingItemLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        n5.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.h;
        // When the flag is already true, nothing is written, so later runs leave the states as
        // they are after the first fill.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            PricingItemEntity pricingItemEntity = this.e;
            // A null item leaves the flag false, so a later run that does have an item can still
            // fill the form.
            if (pricingItemEntity != null) {
                this.i.setValue(pricingItemEntity.getCategoryId());
                this.j.setValue(pricingItemEntity.getName());
                MutableState mutableState2 = this.k;
                LinkedHashMap linkedHashMap = UnitNames.canonicalUnits;
                mutableState2.setValue(UnitNames.canonicalUnit(pricingItemEntity.getUnit()));
                // Formats with two decimals in the default locale, so 12.5 shows as "12.50" and
                // 3.456 as "3.46". The locale decides the decimal separator.
                this.l.setValue(String.format("%.2f", Arrays.copyOf(new Object[]{new Double(pricingItemEntity.getUnitPrice())}, 1)));
                this.m.setValue(pricingItemEntity.getMeasurementProfile());
                this.n.setValue(pricingItemEntity.getTaxable());
                MutableState mutableState3 = this.o;
                String notes = pricingItemEntity.getNotes();
                // Null notes and null scope text become empty strings, so these two states never
                // hold null.
                if (notes == null) {
                    notes = "";
                }
                mutableState3.setValue(notes);
                MutableState mutableState4 = this.p;
                String scopeText = pricingItemEntity.getScopeText();
                if (scopeText == null) {
                    scopeText = "";
                }
                mutableState4.setValue(scopeText);
                // The flag is set last, so it only turns true after every field above has been
                // written.
                mutableState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
