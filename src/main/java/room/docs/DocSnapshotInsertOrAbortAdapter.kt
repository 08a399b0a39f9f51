/*
 * Turns one DocSnapshotEntity into a row insert on the doc_snapshots table for Room. Room asks for
 * the SQL text through createQuery, compiles it into a statement, and then calls bind once per
 * entity to fill the 56 placeholders before running it. Binding works only by position, so the
 * order of column names in the SQL and the index in each bind call must stay in step. Nullable
 * values become SQL NULL, Booleans become 0 or 1, Ints are widened to Long, and Doubles are bound
 * as reals. The plain INSERT leaves conflict handling to SQLite's default, ABORT, unless the
 * table's own constraints declare an ON CONFLICT clause.
 */
package room.docs

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Holds no state of its own, so one instance can serve every insert on this table; the type
 * argument fixes which entity fields bind can read.
 */
internal class DocSnapshotInsertOrAbortAdapter : EntityInsertAdapter<DocSnapshotEntity>() {
  /**
   * The column list has 56 names and VALUES has 56 question marks. Adding or removing a field
   * means changing both lists and renumbering every bind index after the change, or values land in
   * the wrong columns or the statement fails to prepare.
   */
  override fun createQuery(): String =
      "INSERT OR ABORT INTO `doc_snapshots` (`id`,`accountId`,`jobId`,`customerId`,`docType`,`docNumber`,`revision`,`revisionState`,`predecessorId`,`successorId`,`jobName`,`customerName`,`customerAddress`,`subtotal`,`tax`,`total`,`balanceDue`,`depositApplied`,`materialsSubtotal`,`laborSubtotal`,`materialsBaseSubtotal`,`materialsTax`,`materialsMarkup`,`createdAt`,`updatedAt`,`deletedAt`,`orgProfileId`,`userName`,`lastModifiedByRole`,`lastModifiedByUserId`,`rendererVersion`,`showApprovalStatus`,`orgBusinessName`,`orgAddress1`,`orgAddress2`,`orgCity`,`orgState`,`orgZip`,`orgPhone`,`orgWebsite`,`orgLogoUri`,`orgShowEstimateBreakdown`,`approvedJobTotal`,`contractAnchorKind`,`workNotPerformed`,`priorReceived`,`depositRequested`,`depositReceivedToDate`,`estimateRef`,`estimateRefDate`,`contentSignature`,`invoiceRef`,`invoiceStatusNote`,`eventMethod`,`eventNote`,`eventCheckNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Fills placeholders in ascending order from 1 to 56, one per column, and reads each entity
   * field exactly once. It neither executes the statement nor checks values against any schema
   * rule.
   */
  override fun bind(statement: SQLiteStatement, entity: DocSnapshotEntity) {
    // Indices are 1-based, so index 1 is the first column, id. id, accountId and jobId are bound
    // with no null check because the entity types them as non-null.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.accountId)
    statement.bindText(3, entity.jobId)
    // Copying the nullable field into a local val lets the else branch bind it as a non-null
    // String and reads the property only once, so the null check and the bound value cannot
    // disagree.
    val _tmpCustomerId: String? = entity.customerId
    if (_tmpCustomerId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCustomerId)
    }
    statement.bindText(5, entity.docType)
    statement.bindText(6, entity.docNumber)
    // revision is an Int widened to Long because the statement's only integer binder takes a Long;
    // a revision of 3 is stored as the integer 3.
    statement.bindLong(7, entity.revision.toLong())
    statement.bindText(8, entity.revisionState)
    val _tmpPredecessorId: String? = entity.predecessorId
    if (_tmpPredecessorId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpPredecessorId)
    }
    val _tmpSuccessorId: String? = entity.successorId
    if (_tmpSuccessorId == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpSuccessorId)
    }
    val _tmpJobName: String? = entity.jobName
    if (_tmpJobName == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpJobName)
    }
    val _tmpCustomerName: String? = entity.customerName
    if (_tmpCustomerName == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpCustomerName)
    }
    val _tmpCustomerAddress: String? = entity.customerAddress
    if (_tmpCustomerAddress == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpCustomerAddress)
    }
    // subtotal, tax and total are non-null Doubles bound as reals at indices 14 to 16. No rounding
    // happens here, so the stored value has whatever precision the Double carries.
    statement.bindDouble(14, entity.subtotal)
    statement.bindDouble(15, entity.tax)
    statement.bindDouble(16, entity.total)
    // From here through index 23 the money fields are nullable, so a missing value is stored as
    // NULL rather than 0.0, keeping "not set" apart from a real zero amount.
    val _tmpBalanceDue: Double? = entity.balanceDue
    if (_tmpBalanceDue == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, _tmpBalanceDue)
    }
    val _tmpDepositApplied: Double? = entity.depositApplied
    if (_tmpDepositApplied == null) {
      statement.bindNull(18)
    } else {
      statement.bindDouble(18, _tmpDepositApplied)
    }
    val _tmpMaterialsSubtotal: Double? = entity.materialsSubtotal
    if (_tmpMaterialsSubtotal == null) {
      statement.bindNull(19)
    } else {
      statement.bindDouble(19, _tmpMaterialsSubtotal)
    }
    val _tmpLaborSubtotal: Double? = entity.laborSubtotal
    if (_tmpLaborSubtotal == null) {
      statement.bindNull(20)
    } else {
      statement.bindDouble(20, _tmpLaborSubtotal)
    }
    val _tmpMaterialsBaseSubtotal: Double? = entity.materialsBaseSubtotal
    if (_tmpMaterialsBaseSubtotal == null) {
      statement.bindNull(21)
    } else {
      statement.bindDouble(21, _tmpMaterialsBaseSubtotal)
    }
    val _tmpMaterialsTax: Double? = entity.materialsTax
    if (_tmpMaterialsTax == null) {
      statement.bindNull(22)
    } else {
      statement.bindDouble(22, _tmpMaterialsTax)
    }
    val _tmpMaterialsMarkup: Double? = entity.materialsMarkup
    if (_tmpMaterialsMarkup == null) {
      statement.bindNull(23)
    } else {
      statement.bindDouble(23, _tmpMaterialsMarkup)
    }
    // Timestamps are bound as plain text, with no parsing or formatting here. createdAt and
    // updatedAt are required, while deletedAt below may be NULL.
    statement.bindText(24, entity.createdAt)
    statement.bindText(25, entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpDeletedAt)
    }
    val _tmpOrgProfileId: String? = entity.orgProfileId
    if (_tmpOrgProfileId == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpOrgProfileId)
    }
    val _tmpUserName: String? = entity.userName
    if (_tmpUserName == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpUserName)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpLastModifiedByUserId)
    }
    // A null rendererVersion binds NULL; otherwise the Int is widened to Long the same way as
    // revision.
    val _tmpRendererVersion: Int? = entity.rendererVersion
    if (_tmpRendererVersion == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmpRendererVersion.toLong())
    }
    // The non-null Boolean is stored as an integer: true binds 1 and false binds 0, so reads must
    // map the integer back the same way.
    val _tmp: Int = if (entity.showApprovalStatus) 1 else 0
    statement.bindLong(32, _tmp.toLong())
    val _tmpOrgBusinessName: String? = entity.orgBusinessName
    if (_tmpOrgBusinessName == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpOrgBusinessName)
    }
    val _tmpOrgAddress1: String? = entity.orgAddress1
    if (_tmpOrgAddress1 == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpOrgAddress1)
    }
    val _tmpOrgAddress2: String? = entity.orgAddress2
    if (_tmpOrgAddress2 == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpOrgAddress2)
    }
    val _tmpOrgCity: String? = entity.orgCity
    if (_tmpOrgCity == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpOrgCity)
    }
    val _tmpOrgState: String? = entity.orgState
    if (_tmpOrgState == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpOrgState)
    }
    val _tmpOrgZip: String? = entity.orgZip
    if (_tmpOrgZip == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpOrgZip)
    }
    val _tmpOrgPhone: String? = entity.orgPhone
    if (_tmpOrgPhone == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmpOrgPhone)
    }
    val _tmpOrgWebsite: String? = entity.orgWebsite
    if (_tmpOrgWebsite == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmpOrgWebsite)
    }
    val _tmpOrgLogoUri: String? = entity.orgLogoUri
    if (_tmpOrgLogoUri == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmpOrgLogoUri)
    }
    val _tmpOrgShowEstimateBreakdown: Boolean? = entity.orgShowEstimateBreakdown
    // The nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds 0, so
    // an unset flag stays distinct from false.
    val _tmp_1: Int? = if (_tmpOrgShowEstimateBreakdown == null) null else if (_tmpOrgShowEstimateBreakdown) 1 else 0
    if (_tmp_1 == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, _tmp_1.toLong())
    }
    // approvedJobTotal through depositReceivedToDate follow the same nullable pattern, with the
    // binder chosen by each field's type; index 44, contractAnchorKind, is the only text field in
    // this run.
    val _tmpApprovedJobTotal: Double? = entity.approvedJobTotal
    if (_tmpApprovedJobTotal == null) {
      statement.bindNull(43)
    } else {
      statement.bindDouble(43, _tmpApprovedJobTotal)
    }
    val _tmpContractAnchorKind: String? = entity.contractAnchorKind
    if (_tmpContractAnchorKind == null) {
      statement.bindNull(44)
    } else {
      statement.bindText(44, _tmpContractAnchorKind)
    }
    val _tmpWorkNotPerformed: Double? = entity.workNotPerformed
    if (_tmpWorkNotPerformed == null) {
      statement.bindNull(45)
    } else {
      statement.bindDouble(45, _tmpWorkNotPerformed)
    }
    val _tmpPriorReceived: Double? = entity.priorReceived
    if (_tmpPriorReceived == null) {
      statement.bindNull(46)
    } else {
      statement.bindDouble(46, _tmpPriorReceived)
    }
    val _tmpDepositRequested: Double? = entity.depositRequested
    if (_tmpDepositRequested == null) {
      statement.bindNull(47)
    } else {
      statement.bindDouble(47, _tmpDepositRequested)
    }
    val _tmpDepositReceivedToDate: Double? = entity.depositReceivedToDate
    if (_tmpDepositReceivedToDate == null) {
      statement.bindNull(48)
    } else {
      statement.bindDouble(48, _tmpDepositReceivedToDate)
    }
    val _tmpEstimateRef: String? = entity.estimateRef
    if (_tmpEstimateRef == null) {
      statement.bindNull(49)
    } else {
      statement.bindText(49, _tmpEstimateRef)
    }
    val _tmpEstimateRefDate: String? = entity.estimateRefDate
    if (_tmpEstimateRefDate == null) {
      statement.bindNull(50)
    } else {
      statement.bindText(50, _tmpEstimateRefDate)
    }
    val _tmpContentSignature: String? = entity.contentSignature
    if (_tmpContentSignature == null) {
      statement.bindNull(51)
    } else {
      statement.bindText(51, _tmpContentSignature)
    }
    val _tmpInvoiceRef: String? = entity.invoiceRef
    if (_tmpInvoiceRef == null) {
      statement.bindNull(52)
    } else {
      statement.bindText(52, _tmpInvoiceRef)
    }
    val _tmpInvoiceStatusNote: String? = entity.invoiceStatusNote
    if (_tmpInvoiceStatusNote == null) {
      statement.bindNull(53)
    } else {
      statement.bindText(53, _tmpInvoiceStatusNote)
    }
    val _tmpEventMethod: String? = entity.eventMethod
    if (_tmpEventMethod == null) {
      statement.bindNull(54)
    } else {
      statement.bindText(54, _tmpEventMethod)
    }
    val _tmpEventNote: String? = entity.eventNote
    if (_tmpEventNote == null) {
      statement.bindNull(55)
    } else {
      statement.bindText(55, _tmpEventNote)
    }
    // Index 56 is the last placeholder and matches eventCheckNumber, the final name in the column
    // list. A column appended to the SQL needs its bind after this one, at index 57.
    val _tmpEventCheckNumber: String? = entity.eventCheckNumber
    if (_tmpEventCheckNumber == null) {
      statement.bindNull(56)
    } else {
      statement.bindText(56, _tmpEventCheckNumber)
    }
  }
}
