package app.repository

import kotlinx.coroutines.CoroutineScope

// Estimate-phase materials of the job that are not attached to a task
fun estimateMaterialCount(
    repository: JobRepository,
    accountId: String,
    jobId: String
): suspend CoroutineScope.() -> Int = {
    repository.materialDao.listByJobOnce(accountId, jobId)
        .count { it.phase == "estimate" && it.taskId == null }
}

// Estimate-phase pricing items of the job
fun estimatePricingItemCount(
    repository: JobRepository,
    accountId: String,
    jobId: String
): suspend CoroutineScope.() -> Int = {
    repository.pricingItemDao.listByJobOnce(accountId, jobId)
        .count { it.phase == "estimate" }
}
