package app.kiosk.analytics

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentLinkedDeque

object Breadcrumbs {

    /**
     * Lock-free deque, so breadcrumbs can be added from any thread.
     */
    val breadcrumbs: ConcurrentLinkedDeque<Breadcrumb> = ConcurrentLinkedDeque()

    /**
     * Add breadcrumb.
     *
     * If more than 50 breadcrumbs are kept, breadcrumbs at head of queue will be dropped.
     *
     * Never throws.
     */
    fun addBreadcrumb(category: String, message: String) {
        try {
            val timestamp = Instant.now().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
            breadcrumbs.addLast(Breadcrumb(timestamp, category, message))

            // Deque size is counted by walking the queue, and with concurrent adders the count can
            // briefly exceed 50.
            while (breadcrumbs.size > 50)
                breadcrumbs.pollFirst()
        } catch (e: Throwable) {
            // Errors are ignored and not reported.
        }
    }
}
