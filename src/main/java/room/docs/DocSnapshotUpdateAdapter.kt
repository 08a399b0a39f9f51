package room.docs

import androidx.room.d_2
import androidx.sqlite.SQLiteStatement
import m2.c_2
import m2.*

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DocSnapshotUpdateAdapter : d_2<DocSnapshotEntity>() {
  /**
   * The 56 SET placeholders follow this column list in order, and placeholder 57 is the WHERE id.
   * Adding, removing or reordering a column shifts every later index in bind, so both must change
   * together. If no row has the given id, nothing is updated.
   */
  public override fun createQuery(): String =
      "UPDATE `doc_snapshots` SET `id` = ?,`accountId` = ?,`jobId` = ?,`customerId` = ?,`docType` = ?,`docNumber` = ?,`revision` = ?,`revisionState` = ?,`predecessorId` = ?,`successorId` = ?,`jobName` = ?,`customerName` = ?,`customerAddress` = ?,`subtotal` = ?,`tax` = ?,`total` = ?,`balanceDue` = ?,`depositApplied` = ?,`materialsSubtotal` = ?,`laborSubtotal` = ?,`materialsBaseSubtotal` = ?,`materialsTax` = ?,`materialsMarkup` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`orgProfileId` = ?,`userName` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ?,`rendererVersion` = ?,`showApprovalStatus` = ?,`orgBusinessName` = ?,`orgAddress1` = ?,`orgAddress2` = ?,`orgCity` = ?,`orgState` = ?,`orgZip` = ?,`orgPhone` = ?,`orgWebsite` = ?,`orgLogoUri` = ?,`orgShowEstimateBreakdown` = ?,`approvedJobTotal` = ?,`contractAnchorKind` = ?,`workNotPerformed` = ?,`priorReceived` = ?,`depositRequested` = ?,`depositReceivedToDate` = ?,`estimateRef` = ?,`estimateRefDate` = ?,`contentSignature` = ?,`invoiceRef` = ?,`invoiceStatusNote` = ?,`eventMethod` = ?,`eventNote` = ?,`eventCheckNumber` = ? WHERE `id` = ?"

  /**
   * Binds every field by its placeholder number, 1 through 57. When a nullable field is null, f
   * receives only its index; otherwise the value goes to the same index.
   */
  public override fun bind(statement: c_2, entity: DocSnapshotEntity) {
    // id is bound twice, here for SET and at 57 for WHERE, so the key is written back unchanged.
    statement.y(1, entity.id)
    statement.y(2, entity.accountId)
    statement.y(3, entity.jobId)
    // Reading the property into a local lets the null check smart-cast it to String for y.
    val _tmpCustomerId: String? = entity.customerId
    if (_tmpCustomerId == null) {
      statement.f(4)
    } else {
      statement.y(4, _tmpCustomerId)
    }
    statement.y(5, entity.docType)
    statement.y(6, entity.docNumber)
    // b and e take the value first and the index second, the reverse of y and f. Swapping the
    // arguments would bind to the wrong position. Int values are widened to Long first.
    statement.b(entity.revision.toLong(), 7)
    statement.y(8, entity.revisionState)
    val _tmpPredecessorId: String? = entity.predecessorId
    if (_tmpPredecessorId == null) {
      statement.f(9)
    } else {
      statement.y(9, _tmpPredecessorId)
    }
    val _tmpSuccessorId: String? = entity.successorId
    if (_tmpSuccessorId == null) {
      statement.f(10)
    } else {
      statement.y(10, _tmpSuccessorId)
    }
    val _tmpJobName: String? = entity.jobName
    if (_tmpJobName == null) {
      statement.f(11)
    } else {
      statement.y(11, _tmpJobName)
    }
    val _tmpCustomerName: String? = entity.customerName
    if (_tmpCustomerName == null) {
      statement.f(12)
    } else {
      statement.y(12, _tmpCustomerName)
    }
    val _tmpCustomerAddress: String? = entity.customerAddress
    if (_tmpCustomerAddress == null) {
      statement.f(13)
    } else {
      statement.y(13, _tmpCustomerAddress)
    }
    // subtotal, tax and total are non-nullable and bound directly. The money fields from 17 on may
    // be null.
    statement.e(entity.subtotal, 14)
    statement.e(entity.tax, 15)
    statement.e(entity.total, 16)
    val _tmpBalanceDue: Double? = entity.balanceDue
    if (_tmpBalanceDue == null) {
      statement.f(17)
    } else {
      statement.e(_tmpBalanceDue, 17)
    }
    val _tmpDepositApplied: Double? = entity.depositApplied
    if (_tmpDepositApplied == null) {
      statement.f(18)
    } else {
      statement.e(_tmpDepositApplied, 18)
    }
    val _tmpMaterialsSubtotal: Double? = entity.materialsSubtotal
    if (_tmpMaterialsSubtotal == null) {
      statement.f(19)
    } else {
      statement.e(_tmpMaterialsSubtotal, 19)
    }
    val _tmpLaborSubtotal: Double? = entity.laborSubtotal
    if (_tmpLaborSubtotal == null) {
      statement.f(20)
    } else {
      statement.e(_tmpLaborSubtotal, 20)
    }
    val _tmpMaterialsBaseSubtotal: Double? = entity.materialsBaseSubtotal
    if (_tmpMaterialsBaseSubtotal == null) {
      statement.f(21)
    } else {
      statement.e(_tmpMaterialsBaseSubtotal, 21)
    }
    val _tmpMaterialsTax: Double? = entity.materialsTax
    if (_tmpMaterialsTax == null) {
      statement.f(22)
    } else {
      statement.e(_tmpMaterialsTax, 22)
    }
    val _tmpMaterialsMarkup: Double? = entity.materialsMarkup
    if (_tmpMaterialsMarkup == null) {
      statement.f(23)
    } else {
      statement.e(_tmpMaterialsMarkup, 23)
    }
    statement.y(24, entity.createdAt)
    statement.y(25, entity.updatedAt)
    val _tmpDeletedAt: String? = entity.deletedAt
    if (_tmpDeletedAt == null) {
      statement.f(26)
    } else {
      statement.y(26, _tmpDeletedAt)
    }
    val _tmpOrgProfileId: String? = entity.orgProfileId
    if (_tmpOrgProfileId == null) {
      statement.f(27)
    } else {
      statement.y(27, _tmpOrgProfileId)
    }
    val _tmpUserName: String? = entity.userName
    if (_tmpUserName == null) {
      statement.f(28)
    } else {
      statement.y(28, _tmpUserName)
    }
    val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
    if (_tmpLastModifiedByRole == null) {
      statement.f(29)
    } else {
      statement.y(29, _tmpLastModifiedByRole)
    }
    val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
    if (_tmpLastModifiedByUserId == null) {
      statement.f(30)
    } else {
      statement.y(30, _tmpLastModifiedByUserId)
    }
    // A null version goes to f. Otherwise it is widened to Long, for example 3 becomes 3L.
    val _tmpRendererVersion: Int? = entity.rendererVersion
    if (_tmpRendererVersion == null) {
      statement.f(31)
    } else {
      statement.b(_tmpRendererVersion.toLong(), 31)
    }
    // Booleans are bound as integers, true as 1 and false as 0.
    val _tmp: Int = if (entity.showApprovalStatus) 1 else 0
    statement.b(_tmp.toLong(), 32)
    val _tmpOrgBusinessName: String? = entity.orgBusinessName
    if (_tmpOrgBusinessName == null) {
      statement.f(33)
    } else {
      statement.y(33, _tmpOrgBusinessName)
    }
    val _tmpOrgAddress1: String? = entity.orgAddress1
    if (_tmpOrgAddress1 == null) {
      statement.f(34)
    } else {
      statement.y(34, _tmpOrgAddress1)
    }
    val _tmpOrgAddress2: String? = entity.orgAddress2
    if (_tmpOrgAddress2 == null) {
      statement.f(35)
    } else {
      statement.y(35, _tmpOrgAddress2)
    }
    val _tmpOrgCity: String? = entity.orgCity
    if (_tmpOrgCity == null) {
      statement.f(36)
    } else {
      statement.y(36, _tmpOrgCity)
    }
    val _tmpOrgState: String? = entity.orgState
    if (_tmpOrgState == null) {
      statement.f(37)
    } else {
      statement.y(37, _tmpOrgState)
    }
    val _tmpOrgZip: String? = entity.orgZip
    if (_tmpOrgZip == null) {
      statement.f(38)
    } else {
      statement.y(38, _tmpOrgZip)
    }
    val _tmpOrgPhone: String? = entity.orgPhone
    if (_tmpOrgPhone == null) {
      statement.f(39)
    } else {
      statement.y(39, _tmpOrgPhone)
    }
    val _tmpOrgWebsite: String? = entity.orgWebsite
    if (_tmpOrgWebsite == null) {
      statement.f(40)
    } else {
      statement.y(40, _tmpOrgWebsite)
    }
    val _tmpOrgLogoUri: String? = entity.orgLogoUri
    if (_tmpOrgLogoUri == null) {
      statement.f(41)
    } else {
      statement.y(41, _tmpOrgLogoUri)
    }
    // The nullable flag keeps three states: null goes to f at 42, true is bound as 1 and false as
    // 0.
    val _tmpOrgShowEstimateBreakdown: Boolean? = entity.orgShowEstimateBreakdown
    val _tmpOrgShowEstimateBreakdown_1: Int? = _tmpOrgShowEstimateBreakdown?.let({ it -> if (it) 1 else 0 })
    if (_tmpOrgShowEstimateBreakdown_1 == null) {
      statement.f(42)
    } else {
      statement.b(_tmpOrgShowEstimateBreakdown_1.toLong(), 42)
    }
    val _tmpApprovedJobTotal: Double? = entity.approvedJobTotal
    if (_tmpApprovedJobTotal == null) {
      statement.f(43)
    } else {
      statement.e(_tmpApprovedJobTotal, 43)
    }
    val _tmpContractAnchorKind: String? = entity.contractAnchorKind
    if (_tmpContractAnchorKind == null) {
      statement.f(44)
    } else {
      statement.y(44, _tmpContractAnchorKind)
    }
    val _tmpWorkNotPerformed: Double? = entity.workNotPerformed
    if (_tmpWorkNotPerformed == null) {
      statement.f(45)
    } else {
      statement.e(_tmpWorkNotPerformed, 45)
    }
    val _tmpPriorReceived: Double? = entity.priorReceived
    if (_tmpPriorReceived == null) {
      statement.f(46)
    } else {
      statement.e(_tmpPriorReceived, 46)
    }
    val _tmpDepositRequested: Double? = entity.depositRequested
    if (_tmpDepositRequested == null) {
      statement.f(47)
    } else {
      statement.e(_tmpDepositRequested, 47)
    }
    val _tmpDepositReceivedToDate: Double? = entity.depositReceivedToDate
    if (_tmpDepositReceivedToDate == null) {
      statement.f(48)
    } else {
      statement.e(_tmpDepositReceivedToDate, 48)
    }
    val _tmpEstimateRef: String? = entity.estimateRef
    if (_tmpEstimateRef == null) {
      statement.f(49)
    } else {
      statement.y(49, _tmpEstimateRef)
    }
    val _tmpEstimateRefDate: String? = entity.estimateRefDate
    if (_tmpEstimateRefDate == null) {
      statement.f(50)
    } else {
      statement.y(50, _tmpEstimateRefDate)
    }
    val _tmpContentSignature: String? = entity.contentSignature
    if (_tmpContentSignature == null) {
      statement.f(51)
    } else {
      statement.y(51, _tmpContentSignature)
    }
    val _tmpInvoiceRef: String? = entity.invoiceRef
    if (_tmpInvoiceRef == null) {
      statement.f(52)
    } else {
      statement.y(52, _tmpInvoiceRef)
    }
    val _tmpInvoiceStatusNote: String? = entity.invoiceStatusNote
    if (_tmpInvoiceStatusNote == null) {
      statement.f(53)
    } else {
      statement.y(53, _tmpInvoiceStatusNote)
    }
    val _tmpEventMethod: String? = entity.eventMethod
    if (_tmpEventMethod == null) {
      statement.f(54)
    } else {
      statement.y(54, _tmpEventMethod)
    }
    val _tmpEventNote: String? = entity.eventNote
    if (_tmpEventNote == null) {
      statement.f(55)
    } else {
      statement.y(55, _tmpEventNote)
    }
    val _tmpEventCheckNumber: String? = entity.eventCheckNumber
    if (_tmpEventCheckNumber == null) {
      statement.f(56)
    } else {
      statement.y(56, _tmpEventCheckNumber)
    }
    // This must stay the last binding and carry the same id as position 1, since the WHERE clause
    // selects the row by it.
    statement.y(57, entity.id)
  }
}
