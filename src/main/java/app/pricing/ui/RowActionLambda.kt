/*
 * Starts a background cascade summary for a deleted taxonomy row, using the owner id in
 * `aggregate`. The table it targets is chosen by `id`.
 */
package app.pricing.ui

import app.account.cleanup.CascadeDeletePlanner
import app.approval.TaxonomyRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RowActionLambda(
    @JvmField val dao: CoroutineScope,
    @JvmField val invites: CascadeDeletePlanner,
    @JvmField val aggregate: String,
    @JvmField val id: Int,
) : Function1<Any?, Unit> {
    /**
     * Any argument that is not a `TaxonomyRow` throws `ClassCastException` before launching. An
     * `id` of 0 targets `"pricing_categories"`, and every other value targets
     * `"material_categories"`. Both calls run on `Dispatchers.IO`.
     */
    override fun invoke(xPx: Any?) {
        val row = xPx as TaxonomyRow
        when (id) {
            0 ->
                dao.launch(Dispatchers.IO) {
                    invites.summarizeCascade(
                        ownerUid = aggregate,
                        table = "pricing_categories",
                        rowId = row.id,
                    )
                }
            else ->
                dao.launch(Dispatchers.IO) {
                    invites.summarizeCascade(
                        ownerUid = aggregate,
                        table = "material_categories",
                        rowId = row.id,
                    )
                }
        }
    }
}
