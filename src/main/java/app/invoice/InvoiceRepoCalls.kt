package app.invoice

import ids.AccountId
import ids.JobId

/** [InvoiceRepo.createFromJob] with the ids the invoice screen holds. */
suspend fun InvoiceRepo.createFromRalvaTra(accountId: AccountId, jobId: JobId, number: String, phase: String): String =
    createFromJob(accountId.value, jobId.value, number, phase)
