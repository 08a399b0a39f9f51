/*
 * Assembles a change-order document from database rows and passes it to the snapshot, PDF and
 * outbox layers. invoke first loads the job and change order, and fails if either is missing. It
 * then loads the customer, rates, lines, option groups and profiles. It turns the lines into
 * InvoiceLine entries in a fixed order: ungrouped tasks, ungrouped materials, grouped tasks, then
 * grouped materials. Finally it allocates a document number, persists the document, exports it to
 * a PDF URI and returns the outbox enqueue result.
 */
package app.repository

import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine
import app.kiosk.analytics.Breadcrumbs
import kotlinx.coroutines.flow.first
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.docs.DocSnapshotWriter
import app.util.LineTotals

/**
 * Every query is scoped by companyId, so a jobId or changeOrderId from another company makes
 * invoke throw rather than build a document.
 */
class CooShareSnapshotCoroutine(val changeOrderId: kotlin.String, val repository: AppRepos, val
    companyId: kotlin.String, val jobId: kotlin.String, val context: android.content.Context) {
  /**
   * Builds the change-order document, persists its snapshot, exports it as a PDF and enqueues it in the outbox.
   */
  suspend operator fun invoke(): Any? {
    Breadcrumbs.addBreadcrumb("database", "EstimateOptionsRepo.snapshotCooOnShare: coId=$changeOrderId")
    // checkNotNull throws IllegalStateException with the given message when the lookup returns
    // null; the change order row below is only checked and never read.
    val job=checkNotNull(repository.database.jobDao().getByIdScoped(companyId,jobId)) {"Job not found"}
    checkNotNull(repository.database.changeOrderDao().getById(companyId,changeOrderId)) {"CO not found"}
    val customer=repository.database.customerDao().getById(companyId,job.customerId)
    val rates=repository.database.orgRatesDao().getCurrentOnce(companyId)
    // With no rates row, tax and markup fall back to 0.0 before they reach LineTotals.
    val taxPct=rates?.salesTaxPct ?: 0.0
    val markupPct=rates?.materialMarkupPct ?: 0.0
    // first() takes only the current emission of each flow, so the document reflects the lines as
    // they stand at call time.
    val taskLines=repository.database.changeOrderTaskLineDao().listForChangeOrder(companyId,changeOrderId).first()
    val materialLines=repository.database.changeOrderMaterialLineDao().listForChangeOrder(companyId,changeOrderId).first()
    val groups=repository.database.optionGroupDao().listForChangeOrderOnce(companyId,jobId,changeOrderId)
    val orgProfile=repository.database.orgProfileDao().getCurrentOnce(companyId)
    // Only the first profile listed for the account supplies createdBy; it is null when none
    // exist.
    val userProfile=repository.database.userProfileDao().listByAccount(companyId).first().firstOrNull()
    val groupById=groups.associateBy{it.id}
    val itemlin=ArrayList<InvoiceLine>()
    val filters=ArrayList<ChangeOrderTaskLineEntity>()
    // Task lines with no option group become base lines typed "CONSTANT" and keep their stored
    // unit price and total.
    for(i in taskLines) {
      val taskLine=i
      if(taskLine.optionGroupId == null) {
        filters.add(taskLine)
        }
      }
    val iterator=filters.iterator()
    while(iterator.hasNext()) {
      val taskLine1=iterator.next()
      itemlin.add(InvoiceLine(name=taskLine1.name,qty=taskLine1.qty,unit=taskLine1.unit,unitPrice=taskLine1.unitPrice,
          lineTotal=taskLine1.lineTotal,taxable=taskLine1.taxable,scopeText=taskLine1.scopeTextSnapshot,group=taskLine1.roomName,
          taskId=taskLine1.pricingItemId,notes=taskLine1.instanceNotes,type="CONSTANT"))
      }
    val filters1=ArrayList<ChangeOrderMaterialLineEntity>()
    for(i in materialLines) {
      val materialLine=i
      if(materialLine.optionGroupId == null) {
        filters1.add(materialLine)
        }
      }
    val iterator1=filters1.iterator()
    while(iterator1.hasNext()) {
      val materialLine1=iterator1.next()
      // The material total is recomputed by LineTotals with tax and markup, and the unit price is
      // derived back from it: a total of 120 over qty 4 gives 30. A qty of 0 yields a unit price
      // of 0 instead of a division by zero. Material lines are written with taxable=false.
      val suiteU=LineTotals.buildMaterialLine(materialLine1,taxPct,markupPct)
      val u=if(materialLine1.qty == 0.0)0.0 else  suiteU.lineTotal / materialLine1.qty
      itemlin.add(InvoiceLine(name=materialLine1.name,qty=materialLine1.qty,unit=materialLine1.unit,unitPrice=u,lineTotal=suiteU.lineTotal,
          taxable=false,scopeText=materialLine1.scopeTextSnapshot,type="CONSTANT"))
      }
    val filters2=ArrayList<ChangeOrderTaskLineEntity>()
    for(i in taskLines) {
      val length=i
      if(length.optionGroupId != null) {
        filters2.add(length)
        }
      }
    val iterator2=filters2.iterator()
    while(iterator2.hasNext()) {
      val length1=iterator2.next()
      val optionGroupId=length1.optionGroupId
      // A group id absent from groupById is labelled "Unknown Group", and a null option label
      // becomes "Option", giving a type such as "GROUP:Kitchen|Option".
      val suite=groupById[optionGroupId]
      val length2=suite?.label ?: "Unknown Group"
      val suite3=length1.optionLabel
      val string=if(suite3 == null)"Option" else suite3
      itemlin.add(InvoiceLine(name=length1.name,qty=length1.qty,unit=length1.unit,unitPrice=length1.unitPrice,lineTotal=length1.lineTotal,
          taxable=length1.taxable,scopeText=length1.scopeTextSnapshot,group=length1.roomName,taskId=length1.pricingItemId,
          notes=length1.instanceNotes,type="GROUP:$length2|$string"))
      }
    val filters3=ArrayList<ChangeOrderMaterialLineEntity>()
    for(i in materialLines) {
      val length3=i
      if(length3.optionGroupId != null) {
        filters3.add(length3)
        }
      }
    val iterator3=filters3.iterator()
    while(iterator3.hasNext()) {
      val length4=iterator3.next()
      val optionGroupId1=length4.optionGroupId
      val suite1=groupById[optionGroupId1]
      val length5=suite1?.label ?: "Unknown Group"
      val suite5=length4.optionLabel
      val string1=if(suite5 == null)"Option" else suite5
      // Grouped materials get the same total recomputation and back-derived unit price as the
      // ungrouped ones, but carry the group type string.
      val suiteU2=LineTotals.buildMaterialLine(length4,taxPct,markupPct)
      val u1=if(length4.qty == 0.0)0.0 else  suiteU2.lineTotal / length4.qty
      itemlin.add(InvoiceLine(name=length4.name,qty=length4.qty,unit=length4.unit,unitPrice=u1,lineTotal=suiteU2.lineTotal,
          taxable=false,scopeText=length4.scopeTextSnapshot,type="GROUP:$length5|$string1"))
      }
    // The first component of the allocator's result is the document number, reused as the outbox
    // reference.
    val default=repository.docNumberAllocator.nextNumberInTransaction(companyId,"COO").first
    val buildAddress=DocRenderer.buildAddress(customer?.street,customer?.city,customer?.stateCode,customer?.zip)
    val name=customer?.name
    val jobName=job.jobName
    val today=EstimatePdf.formatToday()
    val name1=userProfile?.name
    val document=Document(type="COO",number=default,companyId=companyId,customerName=name,customerAddress=buildAddress,jobName=jobName,lineItems=itemlin,
        company=orgProfile,createdBy=name1,subtotal=0.0,tax=0.0,total=0.0,printedAt=today)
    // The snapshot is persisted before PDF export, so it already exists if export throws.
    DocSnapshotWriter.persist(context,companyId,jobId,customer?.id,document)
    val uri=EstimatePdf.exportPdfUri(context,document)
    val outboxRepository=repository.outboxRepository
    val customerId=customer?.id
    val string2=uri.toString()
    // The PDF URI goes to the outbox as a string, and the enqueue result becomes invoke's return
    // value.
    return outboxRepository.enqueue(companyId,"COO",default,0,jobId,customerId,changeOrderId,string2,null)
  }
}
