package app.changeorders

/**
 * The lines of a change order that the customer approved: the ticked task lines and the ticked
 * material lines (a material of an unticked task is never among them, see
 * app.util.ChangeOrderLineIds). It is what the approval screen hands to the approve step.
 */
data class ChangeOrderState(val taskIds: Set<String>, val materialIds: Set<String>) {
    fun isTaskApproved(id: String): Boolean = id in taskIds

    fun isMaterialApproved(id: String): Boolean = id in materialIds
}
