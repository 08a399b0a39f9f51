/*
 * Two callbacks share one Function1, chosen by variant and fed by five untyped slots plus scope
 * and flag. Variant 0 adds labelled actions to the receiver passed as p1, based on the sheet's
 * current value; variant 1 adds a header and then one row per item to a list scope. Each
 * constructor fixes its variant and its slot order, and the matching branch casts the slots back
 * in that order.
 */
package app.ui3

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SheetContentLambda : Function1<Any?, Any?> {
    val variant: Int
    val primary: Any?
    val scope: CoroutineScope
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val quinary: Any?
    val flag: Boolean

    constructor(
        items: List<*>,
        scope: CoroutineScope,
        context: Context,
        model: lambdas.ScreenModel,
        state: b0.Y_2,
        navigator: Y1.z_2,
        flag: Boolean
    ) {
        variant = 1
        primary = items
        this.scope = scope
        secondary = context
        tertiary = model
        quaternary = state
        quinary = navigator
        this.flag = flag
    }

    constructor(
        flag: Boolean,
        sheetState: ModalSheetState,
        dismissLabel: String,
        expandLabel: String,
        collapseLabel: String,
        onDismiss: Function0<Any?>,
        scope: CoroutineScope
    ) {
        variant = 0
        this.flag = flag
        primary = sheetState
        secondary = dismissLabel
        tertiary = expandLabel
        quaternary = collapseLabel
        quinary = onDismiss
        this.scope = scope
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val sheetState = primary as ModalSheetState
                val anchoredState = sheetState.anchoredState
                val dismissLabel = secondary as String
                val expandLabel = tertiary as String
                val collapseLabel = quaternary as String
                @Suppress("UNCHECKED_CAST")
                val onDismiss = quinary as Function0<Any?>
                val semantics = p1 as X0.A_2
                // With flag false no action is added at all; with flag true the dismiss action is
                // always added, before any expand or collapse action.
                if (flag) {
                    val dismissAction = actions.DismissAction(13, onDismiss)
                    semantics.d(X0.m_2.v, X0.a_2(dismissLabel, dismissAction))
                    val current = (anchoredState.h as b0.h0_2).getValue() as ModalSheetValue
                    val partiallyExpanded = ModalSheetValue.PartiallyExpanded
                    val scope = this.scope
                    // At most one of expand and collapse is added: expand when the sheet is at
                    // PartiallyExpanded, and collapse when it is elsewhere but anchoredState.h().a
                    // still contains PartiallyExpanded; in any other state only dismiss is added.
                    if (current == partiallyExpanded) {
                        val expandAction = lambdas.SheetExpandLambda(21, sheetState, scope, sheetState, false)
                        semantics.d(X0.m_2.t, X0.a_2(expandLabel, expandAction))
                    } else if (anchoredState.h().a.containsKey(partiallyExpanded)) {
                        val collapseAction = sheets.SheetCollapseAction(sheetState, scope)
                        semantics.d(X0.m_2.u, X0.a_2(collapseLabel, collapseAction))
                    }
                }
                return Unit
            }
            else -> {
                val items = primary as List<*>
                val context = secondary as Context
                val model = tertiary as lambdas.ScreenModel
                val state = quaternary as b0.Y_2
                val navigator = quinary as Y1.z_2
                val listScope = p1 as B.v_2
                val scope = this.scope
                // The header is added before the rows, so it comes first in the list scope.
                val header = lambdas.ListHeaderContent(scope, context, model, state, navigator, 8)
                B.v_2.a(listScope, null, j0.d_2(header, true, 46207960), 3)
                val keySelector = itemkeys.ItemKeySelector(23)
                // Size, key and content type all come from the same items list, which keeps keys
                // and content types aligned with row indices.
                val size = items.size
                val key = indexed.IndexedKey(28, keySelector, items)
                val contentType = contenttype.IndexedContentType(17, items)
                // Each row gets flag and the same scope, context, navigator and state, so all rows
                // act on the same objects.
                val row = rows.ListRowContent(items, scope, context, navigator, flag, state)
                val itemContent = j0.d_2(row, true, 2039820996)
                (listScope as B.j_2).r(size, key, contentType, itemContent)
                return Unit
            }
        }
    }
}
