/*
 * Suspend lambda that restores the view to its starting state: zoom goes back to the initial value
 * and both pan offsets go to zero. create copies the captured values into a fresh instance for
 * each run, and invoke runs that instance's body at once.
 */
package app.invoice2;

import state.MutableState;

import kotlinx.coroutines.CoroutineScope;

import stdlib.ResultKt;

import units.Unit;

import functions.Function2;

import internal.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

public final class ZoomPanReset extends SuspendLambda implements Function2 {
    public final float $initialZoom;
    public final MutableState<Float> $panX;
    public final MutableState<Float> $panY;
    public final MutableState<Float> $zoom;

    public ZoomPanReset(float initialZoom, MutableState<Float> zoom, MutableState<Float> panX, MutableState<Float> panY, Continuation<? super ZoomPanReset> continuation) {
        // Arity 2 matches Function2, which takes a coroutine scope plus the continuation.
        super(2, continuation);
        this.$initialZoom = initialZoom;
        this.$zoom = zoom;
        this.$panX = panX;
        this.$panY = panY;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        MutableState<Float> mutableState = this.$panX;
        MutableState<Float> mutableState2 = this.$panY;
        return new ZoomPanReset(this.$initialZoom, this.$zoom, mutableState, mutableState2, (Continuation<? super ZoomPanReset>) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ZoomPanReset) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.a);
        return Unit.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any state is written.
        ResultKt.throwOnFailure(result);
        // Example: with initialZoom 1.5 and the view at zoom 3 and pan 40,-20, this leaves zoom
        // 1.5 and pan 0,0.
        this.$zoom.setValue(Float.valueOf(this.$initialZoom));
        this.$panX.setValue(Float.valueOf(0.0f));
        this.$panY.setValue(Float.valueOf(0.0f));
        return Unit.a;
    }
}
