/*
 * Keeps the nodes registered by BringIntoViewRequesterNode and, on sendRequests, asks each in turn
 * to bring the given rect into view, suspending on each.
 */
package app.bringintoview

import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

class BringIntoViewRequesterImpl {
    val requests = mutableVectorOf<BringIntoViewRequesterNode>()

    suspend fun sendRequests(rect: Rect) {
        requests.forEach { request ->
            request.bringIntoView { rect }
        }
    }
}
