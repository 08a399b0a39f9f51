package app.ui.customer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import room.jobs.JobEntity
import room.schedule.ScheduledEventEntity

/** Adds one row per scheduled event; tapping a row hands the event to [load]. */
fun LazyListScope.scheduleListBuilder(
    eventsState: State<List<ScheduledEventEntity>>,
    load: (ScheduledEventEntity) -> Unit,
) {
    // Reading the state here ties the list contents to the latest emission. Keys must be unique
    // ids, because Compose throws on duplicate keys in one lazy list.
    val snapshotItems = eventsState.value
    items(
        items = snapshotItems,
        key = { item -> item.id },
    ) { item ->
        ScheduledEventRow(
            event = item,
            onClick = { load(item) },
        )
    }
}

/** Adds one row per job; tapping a row hands the job to [load]. */
fun LazyListScope.jobListBuilder(
    jobsState: State<List<JobEntity>>,
    load: (JobEntity) -> Unit,
) {
    // Keyed by job id, so ids must be unique, and rows keep their state when the list reorders.
    val snapshotItems = jobsState.value
    items(
        items = snapshotItems,
        key = { item -> item.id },
    ) { item ->
        JobRow(
            job = item,
            showActions = false,
            onEdit = { load(item) },
            onOpenPage = { load(item) },
        )
    }
}
