/*
 * Builds the route string for creating a schedule event, with optional values as query parameters.
 */
package app.navigation4

object ScheduleEventRoutes {
    fun newEventRoute(
        accountId: String,
        customerId: String? = null,
        jobId: String? = null,
        dateIso: String? = null,
    ): String {
        val base = "schedule/event/new/$accountId"
        val params = buildList {
            if (!customerId.isNullOrBlank()) add("customerId=$customerId")
            if (!jobId.isNullOrBlank()) add("jobId=$jobId")
            if (!dateIso.isNullOrBlank()) add("dateIso=$dateIso")
        }
        // With no usable optional values, the route has no "?"; newEventRoute("a1", jobId = "j9")
        // gives "schedule/event/new/a1?jobId=j9".
        if (params.isEmpty()) {
            return base
        }
        return "$base?${params.joinToString("&")}"
    }
}
