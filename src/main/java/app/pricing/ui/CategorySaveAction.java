package app.pricing.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.sync.SyncEngine;

import kotlinx.coroutines.CoroutineScope;

import room.pricing.PricingCategoryDao;

/**
 * Deferred call to PricingFormKt.addCategory. Both kinds pass the same arguments, so kind does not
 * change behavior.
 */
public final class CategorySaveAction implements Function0 {

    public final int kind;

    public final String name;

    public final CoroutineScope scope;

    public final MutableState nameState;

    public final PricingCategoryDao dao;

    public final SyncEngine callbacks;

    public final MutableState showState;

    public CategorySaveAction(
            String name,
            CoroutineScope scope,
            MutableState nameState,
            PricingCategoryDao dao,
            SyncEngine callbacks,
            MutableState showState,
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
        switch (this.kind) {
            case 0: {
                // The argument order here is callbacks, nameState, showState, name, scope, dao,
                // not the constructor order. PricingScreenContent kind 0 passes expanded as
                // nameState and its item as showState.
                PricingFormKt.addCategory(
                        this.callbacks,
                        this.nameState,
                        this.showState,
                        this.name,
                        this.scope,
                        this.dao
                );
                return Unit.INSTANCE;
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
                return Unit.INSTANCE;
            }
        }
    }
}
