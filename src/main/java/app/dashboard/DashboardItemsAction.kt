/*
 * Zero-argument click callback that forwards one fixed tile's data to onItemClick.
 */
package app.dashboard

class DashboardItemsAction(
    private val onItemClick: (DashboardItemUi) -> Unit,
    private val itemUi: DashboardItemUi,
) : () -> Unit {
    override operator fun invoke() {
        onItemClick(itemUi)
    }
}
