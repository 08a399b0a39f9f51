/*
 * Holds the inputs of a category save and, when invoked, passes all six of them to
 * PricingFormKt.addCategory and returns F_2.a. PricingScreenContent builds one with kind 1 and
 * uses it as the q4.v callback in its kind 0 body.
 */
package app.pricing.ui;

import app.sync.SyncEngine;

import b0.Y_2;

import kotlinx.coroutines.CoroutineScope;

import n6.F_2;

import room.pricing.PricingCategoryDao;

public final class CategorySaveAction implements E6.a_2 {

    public final int kind;

    public final String name;

    public final CoroutineScope scope;

    public final Y_2 nameState;

    public final PricingCategoryDao dao;

    public final SyncEngine callbacks;

    public final Y_2 showState;

    /**
     * The parameter order differs from the field order. PricingScreenContent passes its query as
     * name, its expanded state as nameState and its own item state as showState.
     */
    public CategorySaveAction(
            String name,
            CoroutineScope scope,
            Y_2 nameState,
            PricingCategoryDao dao,
            SyncEngine callbacks,
            Y_2 showState,
            int kind
    ) {
        this.kind = kind;
        this.name = name;
        this.scope = scope;
        this.nameState = nameState;
        this.dao = dao;
        this.callbacks = callbacks;
        this.showState = showState;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call, so kind never changes the outcome. Any value
        // other than 0, including the 1 that PricingScreenContent passes, takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                PricingFormKt.addCategory(
                        this.callbacks,
                        this.nameState,
                        this.showState,
                        this.name,
                        this.scope,
                        this.dao
                );
                return F_2.a;
            }

            default: {
                PricingFormKt.addCategory(
                        this.callbacks,
                        this.nameState,
                        this.showState,
                        this.name,
                        this.scope,
                        this.dao
                );
                return F_2.a;
            }
        }
    }
}
