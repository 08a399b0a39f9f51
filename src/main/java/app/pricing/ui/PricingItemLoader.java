/*
 * Copies one PricingItemEntity into eight Y_2 holders, guarded by the Boolean held in h. It
 * extends u6.j_2. invoke takes a CoroutineScope and an s6.d_2, builds a fresh copy through create
 * and runs invokeSuspend on that copy. invokeSuspend returns without suspending. When h already
 * holds true, or the entity is null, nothing is written, so a later run leaves the holders'
 * current values in place.
 */
package app.pricing.ui;

import app.approval.UnitNames;

import b0.Y_2;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import n6.F_2;

import room.pricing.PricingItemEntity;

public final class PricingItemLoader extends u6.j_2 implements E6.n_2 {
    public final PricingItemEntity e;
    public final Y_2 h;
    public final Y_2 i;
    public final Y_2 j;
    public final Y_2 k;
    public final Y_2 l;
    public final Y_2 m;
    public final Y_2 n;
    public final Y_2 o;
    public final Y_2 p;

    public PricingItemLoader(PricingItemEntity pricingItemEntity, Y_2 mutableState, Y_2 mutableState2, Y_2 mutableState3, Y_2 mutableState4, Y_2 mutableState5, Y_2 mutableState6, Y_2 mutableState7, Y_2 mutableState8, Y_2 mutableState9, s6.d_2 continuation) {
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
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        Y_2 mutableState = this.o;
        Y_2 mutableState2 = this.p;
        // obj is ignored. The ten captured values and the given continuation go into a new
        // instance, so the running copy never shares a continuation with this one.
        return new PricingItemLoader(this.e, this.h, this.i, this.j, this.k, this.l, this.m, this.n, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PricingItemLoader pricingItemLoader = (PricingItemLoader) create((CoroutineScope) obj, (s6.d_2) obj2);
        F_2 unit = F_2.a;
        // The result of invokeSuspend is dropped and F_2.a is returned in its place.
        pricingItemLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
        n5.s3_2.c(obj);
        Y_2 mutableState = this.h;
        // h must hold a Boolean, because unboxing null or another type would throw. A value of
        // false means the holders have not been filled yet.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            PricingItemEntity pricingItemEntity = this.e;
            if (pricingItemEntity != null) {
                this.i.setValue(pricingItemEntity.getCategoryId());
                this.j.setValue(pricingItemEntity.getName());
                Y_2 mutableState2 = this.k;
                LinkedHashMap linkedHashMap = UnitNames.canonicalUnits;
                // The stored unit is the result of UnitNames.canonicalUnit, not the raw value from
                // the entity.
                mutableState2.setValue(UnitNames.canonicalUnit(pricingItemEntity.getUnit()));
                // Formats unitPrice with two decimals in the default locale. For example, 12.5
                // becomes "12.50" and 3.456 becomes "3.46". Where the locale uses a comma
                // separator, 12.5 reads "12,50".
                this.l.setValue(String.format("%.2f", Arrays.copyOf(new Object[]{new Double(pricingItemEntity.getUnitPrice())}, 1)));
                this.m.setValue(pricingItemEntity.getMeasurementProfile());
                this.n.setValue(pricingItemEntity.getTaxable());
                Y_2 mutableState3 = this.o;
                String notes = pricingItemEntity.getNotes();
                // Null notes and null scope text become empty strings, so o and p never receive
                // null from this method.
                if (notes == null) {
                    notes = "";
                }
                mutableState3.setValue(notes);
                Y_2 mutableState4 = this.p;
                String scopeText = pricingItemEntity.getScopeText();
                if (scopeText == null) {
                    scopeText = "";
                }
                mutableState4.setValue(scopeText);
                // The flag is set last, after all eight holders, so it only turns true once every
                // copy has been made.
                mutableState.setValue(Boolean.TRUE);
            }
        }
        return F_2.a;
    }
}
