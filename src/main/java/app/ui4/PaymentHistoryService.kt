package app.ui4

import app.timeclock.ServiceCache

// Moved out of PaymentHistory.kt: a copy of Firebase transport's firelog service builder.

private var cache: ServiceCache? = null

@Synchronized
fun provideService(variant: String): ServiceClient {
    // both required properties are always set, so this check always passes
    val setFlags = (1 or 2).toByte()
    if (setFlags.toInt() == 3) {
        val request = ServiceRequest(variant)
        // The cache is built once and reused; @Synchronized stops two concurrent callers from each
        // creating one.
        val service = cache ?: ServiceCache(2).also { cache = it }
        return service.get(request) as ServiceClient
    }
    val missing = StringBuilder()
    if ((setFlags.toInt() and 1) == 0) {
        missing.append(" enableFirelog")
    }
    if ((setFlags.toInt() and 2) == 0) {
        missing.append(" firelogEventType")
    }
    throw IllegalStateException("Missing required properties:$missing")
}
