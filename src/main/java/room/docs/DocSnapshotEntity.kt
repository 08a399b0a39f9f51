/*
 * Defines a Room table where each row is one document snapshot: its identity, revision chain, job
 * and customer details, money totals, organization and print details copied onto the row, and
 * event disclosure notes. The revision links predecessorId and successorId are plain string
 * columns with no foreign key, so the schema does not keep them pointing at rows that exist.
 */
package room.docs

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room builds one non-unique index for each listed column, so many rows can share a docType, jobId
 * or updatedAt value. Changing the table name, any column or these indices changes the schema and
 * needs a migration for databases already installed. The Kotlin default values below apply only
 * when the object is built in code; they do not become SQL column defaults.
 */
@Entity(tableName = "doc_snapshots", indices = [Index("docType"), Index("jobId"), Index("updatedAt")])
data class DocSnapshotEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val customerId: String?,
    val docType: String,
    val docNumber: String,
    val revision: Int = 0,
    val revisionState: String = "CURRENT",
    val predecessorId: String? = null,
    val successorId: String? = null,
    val jobName: String?,
    val customerName: String?,
    val customerAddress: String? = null,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val balanceDue: Double?,
    val depositApplied: Double?,
    val materialsSubtotal: Double? = null,
    val laborSubtotal: Double? = null,
    val materialsBaseSubtotal: Double? = null,
    val materialsTax: Double? = null,
    val materialsMarkup: Double? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    // ── Print snapshot fields ──────────────────
    val orgProfileId: String? = null,
    val userName: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    val rendererVersion: Int? = null,
    val showApprovalStatus: Boolean = false,
    val orgBusinessName: String? = null,
    val orgAddress1: String? = null,
    val orgAddress2: String? = null,
    val orgCity: String? = null,
    val orgState: String? = null,
    val orgZip: String? = null,
    val orgPhone: String? = null,
    val orgWebsite: String? = null,
    val orgLogoUri: String? = null,
    val orgShowEstimateBreakdown: Boolean? = null,
    val approvedJobTotal: Double? = null,
    val contractAnchorKind: String? = null,
    val workNotPerformed: Double? = null,
    val priorReceived: Double? = null,
    val depositRequested: Double? = null,
    val depositReceivedToDate: Double? = null,
    val estimateRef: String? = null,
    val estimateRefDate: String? = null,
    val contentSignature: String? = null,
    val invoiceRef: String? = null,
    val invoiceStatusNote: String? = null,
    // Event disclosure fields.
    val eventMethod: String? = null,
    val eventNote: String? = null,
    val eventCheckNumber: String? = null
)
