/*
 * Placement and query blocks selected by caseId, which each secondary constructor fixes: 0 for the
 * two-list constructor, 1 for the String one, 2 for the single-placeable one and 3 for the array
 * one. The primary constructor is private, so a case and the cast types of first through fourth
 * always match. Cases 0, 2 and 3 take the placement scope as arg and return Unit. Case 1 forwards
 * its fields and arg to SyncOutboxDao_Impl.queryDueByTables and returns its result. Fields change
 * meaning per case; in case 0, width is the target offset and spacing the row height.
 */
package app.ui3

import room.sync.SyncOutboxDao_Impl

// One class backs several blocks; caseId picks the one to run.
class ContentLayoutLambda private constructor(
    val caseId: Int,
    val width: Int,
    val spacing: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : (Any?) -> Any? {

    /**
     * Case 1; fourth is taken before third here, and width and spacing become the two Int
     * arguments of queryDueByTables.
     */
    constructor(width: Int, spacing: Int, first: String, second: String, fourth: String, third: List<*>) :
        this(1, width, spacing, first, second, third, fourth)

    constructor(first: N0.i0_2, second: N0.Q_2, third: N0.U, width: Int, spacing: Int, fourth: z.r_2) :
        this(2, width, spacing, first, second, third, fourth)

    /**
     * Case 0, built by AnimatedRowMeasurePolicy: width carries the target offset and spacing the
     * tallest right-hand child height.
     */
    constructor(
        first: ArrayList<*>,
        third: N0.U,
        fourth: AnimatedRowMeasurePolicy,
        width: Int,
        second: ArrayList<*>,
        spacing: Int,
    ) : this(0, width, spacing, first, second, third, fourth)

    /**
     * Case 3; fourth needs at least one entry per element of first, since entry i is read for
     * placeable i.
     */
    constructor(first: Array<N0.i0_2?>, second: z.w_2, width: Int, spacing: Int, third: N0.U, fourth: IntArray) :
        this(3, width, spacing, first, second, third, fourth)

    override fun invoke(arg: Any?): Any? =
        when (caseId) {
            0 -> {
                val leftPlaceables = first as ArrayList<*>
                val density = third as N0.U
                val policy = fourth as AnimatedRowMeasurePolicy
                val rightPlaceables = second as ArrayList<*>
                val measurable = arg as N0.h0_2
                leftPlaceables.size.let {
                    // Left row at x = 0, vertically centred.
                    var index = 0
                    while (index < it) {
                        val placeable = leftPlaceables.get(index) as N0.i0_2
                        // Centering example: spacing 40 and a child height 24 give (40 - 24) / 2 =
                        // 8; a left child taller than spacing gets a negative value.
                        N0.h0_2.h(measurable, placeable, 0, (spacing - placeable.h) / 2)
                        index++
                    }
                    // Right row starts after the padding, shifted by the animated offset when there is one.
                    val padding = density.l0(Y.F4_2.c)
                    // When the left row has no width, the target is -(c + a) / 2 of the two l0
                    // values; with 16 and 8 that is -12, so the right row starts at 8 + 16 - 12 =
                    // 12. Once the animatable exists, its current d() value replaces width.
                    val offsetX = density.l0(Y.I4_2.a) + padding + (
                        policy.offsetAnimatable?.let { animatable -> (animatable.d() as Number).toInt() }
                            ?: width
                        )
                    index = 0
                    while (index < rightPlaceables.size) {
                        val measurable1 = rightPlaceables.get(index) as N0.i0_2
                        N0.h0_2.h(
                            measurable,
                            measurable1,
                            offsetX,
                            (spacing - measurable1.h) / 2,
                        )
                        index++
                    }
                }
                Unit
            }

            // This is the only case whose result is not Unit.
            1 -> SyncOutboxDao_Impl.queryDueByTables(
                first as String,
                second as String,
                third as List<String>,
                width,
                fourth as String,
                spacing,
                arg as m2.a_2,
            )

            2 -> {
                // One placeable is placed through z.q_2.b with the scope's layout direction; width
                // and spacing pass through unchanged.
                z.q_2.b(
                    arg as N0.h0_2,
                    first as N0.i0_2,
                    second as N0.Q_2,
                    (third as N0.U).getLayoutDirection(),
                    width,
                    spacing,
                    (fourth as z.r_2).a,
                )
                Unit
            }

            else -> {
                val placeables = first as Array<N0.i0_2?>
                val config = second as z.w_2
                val measureScope = third as N0.U
                val chooseAlignmentPolicy = fourth as IntArray
                val measurable = arg as N0.h0_2
                val length = placeables.size
                var index = 0
                while (index < length) {
                    val measurable1 = placeables[index]
                    // Every entry of first must be non-null here, or the !! throws.
                    val parentData = measurable1!!.D()
                    // Only parent data of type z.z0_2 supplies a group; any other parent data
                    // falls back to config.b.
                    val group: z.e_2? =
                        if (parentData is z.z0_2) parentData.c else null
                    // The child's own alignment wins over the shared one.
                    N0.h0_2.h(
                        measurable,
                        measurable1,
                        group?.i(
                            width,
                            measureScope.getLayoutDirection(),
                            measurable1,
                            spacing,
                        ) ?: config.b
                            .a(measurable1.e, width, measureScope.getLayoutDirection()),
                        chooseAlignmentPolicy[index],
                    )
                    index++
                }
                Unit
            }
        }
}
