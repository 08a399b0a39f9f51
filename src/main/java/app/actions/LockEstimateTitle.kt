/*
 * Chooses the lock dialog's title. Pending selections above zero come first, then a status needing
 * approval, else the plain lock question.
 */
package app.actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import estimates.LockStatus

@Composable
fun LockEstimateTitle(pendingCount: MutableState<Int>, status: MutableState<LockStatus>) {
    Text(when {
        pendingCount.value > 0 -> "Complete selections first"
        status.value.requiresApproval() -> "Approve & lock?"
        else -> "Lock estimate?"
    })
}
