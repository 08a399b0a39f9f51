package app.repository

/**
 * The outcome of approving a change order revision: [Success] or [RevisionSuperseded], or one of
 * the refusals below (ChangeOrderRepo.approve).
 */
internal sealed interface RevisionResult {
    /** Revision created; [coaDocNumber] is the new document number. */
    data class Success(val coaDocNumber: String) : RevisionResult

    /** The revision was superseded; carries the reason. */
    data class RevisionSuperseded(val reason: String) : RevisionResult

    /** The change order was approved before. */
    object AlreadyApproved : RevisionResult

    /** [count] option groups of the change order have no choice yet. */
    data class IncompleteSelections(val count: Int) : RevisionResult

    /** No line was ticked. */
    object NothingSelected : RevisionResult

    /** The approval failed with [message]. */
    data class Error(val message: String) : RevisionResult

    /** No live change order has the id. */
    object ChangeOrderNotFound : RevisionResult
}
