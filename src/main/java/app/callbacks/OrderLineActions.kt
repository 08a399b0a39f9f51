/*
 * Implements four one-argument callbacks. Each constructor fixes stage at 0, 1, 2 or 3, and invoke
 * casts the shared untyped fields back to that constructor's types, so each field holds a
 * different kind of value per stage. Stage 0 raises a prompt flag or advances the editor. Stage 1
 * writes scale and alpha onto the layer passed in. Stage 2 sets two flags before calling
 * controller.p. Stage 3 builds a route string from its fields and the argument and hands it to
 * Y1.z_2.c.
 */
package app.callbacks

import kotlin.jvm.internal.Ref

/**
 * One-argument callbacks; the stage selects which one runs.
 */
class OrderLineActions private constructor(
    val stage: Int,
    val enabled: Boolean,
    val orderId: Any?,
    val cache: Any?,
    val materialId: Any?,
    val parentId: Any?,
) : Function1<Any?, Unit> {

    constructor(orderId: Y1.z_2, cache: String, materialId: String, parentId: String, enabled: Boolean) :
        this(3, enabled, orderId, cache, materialId, parentId)

    constructor(
        orderId: Ref.BooleanRef,
        cache: Ref.BooleanRef,
        materialId: b2.f_2,
        enabled: Boolean,
        parentId: o6.l_2<*>,
    ) : this(2, enabled, orderId, cache, materialId, parentId)

    constructor(
        enabled: Boolean,
        orderId: TourViewState,
        cache: EditorState,
        materialId: b0.Y_2<*>,
        parentId: b0.Y_2<*>,
    ) : this(0, enabled, orderId, cache, materialId, parentId)

    constructor(
        enabled: Boolean,
        orderId: r.I_2<*>,
        materialId: b0.Y_2<*>,
        cache: r.p0_2<*, *>,
        parentId: r.p0_2<*, *>,
    ) : this(1, enabled, orderId, cache, materialId, parentId)

    override fun invoke(materialLineId: Any?): Unit {
        when (stage) {
            0 -> {
                val viewState = orderId as TourViewState
                val editorState = cache as EditorState
                val confirmed = materialId as b0.Y_2<*>
                @Suppress("UNCHECKED_CAST")
                val prompt = parentId as b0.Y_2<Any?>
                // Nothing happens when enabled is false. When W5.a_2.e(confirmed) is false the
                // prompt is raised instead; the editor advances only when that check passes and
                // the status is LoadedStatus.
                if (enabled) {
                    if (!W5.a_2.e(confirmed)) {
                        prompt.value = true
                    } else if (viewState.status is LoadedStatus) {
                        editorState.advance()
                    }
                }
            }
            1 -> {
                val visible = (orderId as r.I_2<*>).i
                val origin: b0.S0<*> = materialId as b0.Y_2<*>
                val scaleState = cache as b0.S0<*>
                val alphaState = parentId as b0.S0<*>
                val layer = materialLineId as w0.L_2
                var scaleY = 0.8f
                var alpha = 1.0f
                // g and h receive the same value. When disabled it is the scaleState value; when
                // enabled it is 1.0 if visible and 0.8 if hidden.
                layer.g(
                    if (!enabled) (scaleState.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.8f
                )
                if (!enabled) {
                    scaleY = (scaleState.value as Number).toFloat()
                } else if (visible.value as Boolean) {
                    scaleY = 1.0f
                }
                layer.h(scaleY)
                // Alpha follows the same pattern. When disabled it is the alphaState value; when
                // enabled it is 1.0 if visible and 0.0 if hidden, so a hidden enabled layer ends
                // at scale 0.8 and alpha 0.0.
                if (!enabled) {
                    alpha = (alphaState.value as Number).toFloat()
                } else if (!(visible.value as Boolean)) {
                    alpha = 0.0f
                }
                layer.c(alpha)
                layer.m((origin.value as w0.S_2).a)
            }
            2 -> {
                val popped = orderId as Ref.BooleanRef
                val received = cache as Ref.BooleanRef
                val controller = materialId as b2.f_2
                val savedState = parentId as o6.l_2<*>
                val entry = materialLineId as Y1.j_2
                // Both flags are set before controller.p runs, so they already read true during
                // that call.
                popped.element = true
                received.element = true
                controller.p(entry, enabled, savedState)
            }
            else -> {
                val lineId = materialLineId as String
                val navController = orderId as Y1.z_2
                val changeOrderId = cache as String
                val segment = materialId as String
                val parentSegment = parentId as String
                // The route is changeOrder/material/cache/materialId/parentId/argument/enabled.
                // For example, cache "7", materialId "m1", parentId "p", line "L3" and enabled
                // true give "changeOrder/material/7/m1/p/L3/true".
                val editor = StringBuilder("changeOrder/material/").append(changeOrderId).append("/")
                editor.append(segment).append("/").append(parentSegment).append("/")
                Y1.z_2.c(
                    navController,
                    editor.append(lineId).append("/").append(enabled).toString(),
                )
            }
        }
        return Unit
    }
}
