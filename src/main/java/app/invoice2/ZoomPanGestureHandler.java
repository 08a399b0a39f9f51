/*
 * Pointer-input handler that installs the zoom-and-pan gesture callback on a pointer scope and
 * shares the caller's zoom and pan states with it.
 */
package app.invoice2;

import pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import state.MutableState;

import units.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import v.u1_2;

public final class ZoomPanGestureHandler implements PointerInputEventHandler {
    public final float $initialZoom;
    public final MutableState<Float> $panX;
    public final MutableState<Float> $panY;
    public final MutableState<Float> $zoom;

    public ZoomPanGestureHandler(float initialZoom, MutableState<Float> zoom, MutableState<Float> panX, MutableState<Float> panY) {
        this.$initialZoom = initialZoom;
        this.$zoom = zoom;
        this.$panX = panX;
        this.$panY = panY;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Builds a ZoomPanGestureCallback with selector 0 over the same initial zoom and states,
        // then passes it to u1_2.e along with two null arguments and 14.
        Object result = u1_2.e(pointerInputScope, new ZoomPanGestureCallback(this.$initialZoom, this.$zoom, this.$panX, this.$panY, 0), null, null, continuation, 14);
        // If u1_2.e suspended, the marker is returned so that this call suspends too; otherwise
        // the handler completes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
