/*
 * Bundles what issuing a document yields: the estimate snapshot, the outbox entry, the PDF URI and
 * snapshot id, plus the job and its optional customer, org and user profiles.
 */
package app.repository

import android.net.Uri
import room.customer.CustomerEntity
import room.estimates.EstimateSnapshotEntity
import room.jobs.JobEntity
import room.org.OrgProfileEntity
import room.outbox.OutboxEntry
import room.users.UserProfileEntity

data class Issued(
    val snapshot: EstimateSnapshotEntity,
    val outboxEntry: OutboxEntry,
    val pdfUri: Uri,
    val docSnapshotId: String,
    val job: JobEntity,
    val customer: CustomerEntity?,
    val orgProfile: OrgProfileEntity?,
    val userProfile: UserProfileEntity?
)
