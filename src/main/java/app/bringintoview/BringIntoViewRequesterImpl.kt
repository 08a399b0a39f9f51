package app.bringintoview

import androidx.compose.foundation.relocation.bringIntoView
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect

class BringIntoViewRequesterImpl {
    val requests = MutableVector<BringIntoViewRequesterNode>(16)

    /**
     * Every registered node gets the same rect, one after another, each suspending before the next
     * starts.
     */
    suspend fun sendRequests(rect: Rect) {
        requests.forEach { request ->
            request.bringIntoView { rect }
        }
    }
}
