/*
 * Renders one of two composables from two long values plus two objects. Kind 0 shows a choice pair
 * with two actions, and kind 1 shows a surface with a modifier and content. The constructor
 * overload fixes kind, and invoke casts left and right back by kind before the call.
 */
package app.actions2;

import functions.ComposableFunction3;
import functions.Function0;
import functions.Function2;

import app.ui3.AppSurface;

import app.util.UpdateScreenKt;

import ui.Modifier;

import state.Composer;
import state.StateFactory;

import units.Function;
import units.Unit;

public final class SyncPairLambda implements Function2 {
    // 0 holds two actions, 1 holds a modifier and its content
    public final int kind;
    public final long first;
    public final long second;
    public final Object left;
    /**
     * Typed as Function so it can hold either a Function0 for kind 0 or a ComposableFunction3 for
     * kind 1.
     */
    public final Function right;

    public SyncPairLambda(long j, long j2, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.first = j;
        this.second = j2;
        this.left = function0;
        this.right = function02;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        long j = this.first;
        long j2 = this.second;
        Object left = this.left;
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) left;
                Function0 function02 = (Function0) this.right;
                Composer composer = (Composer) composerObject;
                UpdateScreenKt.showChoicePair(j, j2, function0, function02, composer, StateFactory.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Modifier modifier = (Modifier) left;
                ComposableFunction3 composableFunction3 = (ComposableFunction3) this.right;
                Composer composer2 = (Composer) composerObject;
                // The longs go to the surface in the order they were given; flags of 3073 are
                // passed through updateChangedFlags in place of the incoming changed value.
                AppSurface.Surface(modifier, j, j2, composableFunction3, composer2, StateFactory.updateChangedFlags(3073));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }

    public SyncPairLambda(Modifier modifier, long j, long j2, ComposableFunction3 composableFunction3, int i) {
        this.kind = 1;
        this.left = modifier;
        this.first = j;
        this.second = j2;
        this.right = composableFunction3;
    }
}
