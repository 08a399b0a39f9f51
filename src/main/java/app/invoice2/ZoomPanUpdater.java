/*
 * Function3 with two unrelated bodies chosen by selector. Selector 0 is a transform-gesture step:
 * it scales the zoom state by the gesture's zoom change, clamps the result to the range 1 to 4,
 * and adds the scaled pan to the offsets while zoomed in. Any other selector reads the three
 * fields as a value, a BufferedChannel and a SelectInstance, and forwards them to
 * BufferedChannel.a.
 */
package app.invoice2;

import functions.Function3;

import state.MutableState;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

import stdlib.RangesKt;

import geometry.Offset;

import coroutines.CoroutineContext;

import units.Unit;

public final class ZoomPanUpdater implements Function3 {
    /**
     * 0 runs the zoom-and-pan update. Any other value runs the channel forward, where the fields
     * hold other types.
     */
    public final int selector;
    public final Object zoom;
    public final Object panX;
    public final Object panY;

    public ZoomPanUpdater(Object zoom, Object panX, Object panY, int selector) {
        this.selector = selector;
        this.zoom = zoom;
        this.panX = panX;
        this.panY = panY;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.selector) {
            case 0:
                MutableState zoomState = (MutableState) this.zoom;
                MutableState panXState = (MutableState) this.panX;
                MutableState panYState = (MutableState) this.panY;
                // The first argument is this step's zoom factor and the second is the pan Offset;
                // the third must be a Float.
                float zoomChange = ((Float) first).floatValue();
                Offset pan = (Offset) second;
                ((Float) third).floatValue();
                // Example: zoom 3 times change 1.5 gives 4.5, which is clamped to 4; zoom 1.2
                // times 0.5 gives 0.6, which is clamped to 1.
                float clamped = RangesKt.coerceIn(((Number) zoomState.getValue()).floatValue() * zoomChange, 1.0f, 4.0f);
                zoomState.setValue(Float.valueOf(clamped));
                // Panning only applies while zoomed in.
                if (clamped > 1.0f) {
                    // Offset packs x in the high 32 bits and y in the low 32 bits of its long.
                    // Each is scaled by 1.6, so a pan of 10,-5 moves the offsets by 16,-8.
                    panXState.setValue(Float.valueOf(Float.intBitsToFloat((int) (pan.a >> 32)) * 1.6f + ((Number) panXState.getValue()).floatValue()));
                    panYState.setValue(Float.valueOf(Float.intBitsToFloat((int) (pan.a & 4294967295L)) * 1.6f + ((Number) panYState.getValue()).floatValue()));
                }
                return Unit.a;
            default:
                // Here panX and panY hold the channel and the select instance, and zoom is passed
                // through unchanged as the first argument.
                BufferedChannel bufferedChannel = (BufferedChannel) this.panX;
                SelectInstance selectInstance = (SelectInstance) this.panY;
                Throwable cause = (Throwable) first;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                return BufferedChannel.a(this.zoom, bufferedChannel, selectInstance, cause, (Object) second, coroutineContext);
        }
    }
}
