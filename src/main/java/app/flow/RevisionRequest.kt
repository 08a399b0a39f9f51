/*
 * Names the revision to act on: the account, the document identity, and the predecessor id that
 * ClearanceChecker turns into a Predecessor once the gates pass. Two requests are equal only when
 * all three fields match.
 */
package app.flow

import app.invoice3.DocId

class RevisionRequest(
    val accountId: String,
    val identity: DocId,
    val predecessorId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevisionRequest) return false
        if (accountId != other.accountId) return false
        if (identity != other.identity) return false
        if (predecessorId != other.predecessorId) return false
        return true
    }

    override fun hashCode(): Int {
        // All three fields are non-null, so the fold needs no null fallback.
        var result = accountId.hashCode()
        result = 31 * result + identity.hashCode()
        result = 31 * result + predecessorId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RevisionRequest(accountId=$accountId, identity=$identity, predecessorId=$predecessorId)"
    }
}
