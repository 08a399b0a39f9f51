@file:JvmName("RevisionLensesKt")

package room.revisions

import app.invoice3.DocId
import room.docs.DocSnapshotEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.EstimateSnapshotEntity

// Identity bridges from the snapshot entities to their [DocId]: revision, document type
// token and document number.

internal fun DocSnapshotEntity.identity(): DocId =
    DocId(revision, docType, docNumber)

/**
 * The type token depends on changeOrderId alone: non-null gives "COA" and null gives "ESTA",
 * whatever else the snapshot holds.
 */
internal fun RalvaTraSnapshotEntity.identity(): DocId =
    DocId(
        revision,
        if (changeOrderId != null) "COA" else "ESTA",
        docNumber,
    )

/**
 * Estimate snapshots always use the "EST" token, so only revision and docNumber vary.
 */
internal fun EstimateSnapshotEntity.identity(): DocId =
    DocId(revision, "EST", docNumber)

/** The lineage key for a doc-snapshot chain: `docType|docNumber`. */
internal fun docSnapshotLineageKey(docType: String, docNumber: String): String =
    "$docType|$docNumber"
