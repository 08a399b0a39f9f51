package app.repository

/** Revision created; [coaDocNumber] is the new document number. */
internal data class Success(val coaDocNumber: String) : RevisionResult
