/*
 * Adds the node to its requester's list on attach and removes it on detach, so sendRequests skips
 * detached nodes.
 */
package app.bringintoview

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode : Modifier.Node() {
    var requester: BringIntoViewRequesterImpl? = null

    // Do not auto-invalidate in BringIntoViewRequester modifiers.
    override val shouldAutoInvalidate: Boolean = false

    override fun onAttach() {
        requester?.let { requester ->
            requester.requests.remove(this)
            requester.requests.add(this)
            this.requester = requester
        }
    }

    override fun onDetach() {
        requester?.let { requester ->
            requester.requests.remove(this)
        }
    }
}
