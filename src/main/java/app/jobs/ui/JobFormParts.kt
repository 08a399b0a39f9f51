package app.jobs.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import room.jobs.JobDao
import room.jobs.JobEntity

/** The job form's fixed texts: its field labels and button contents. */
object JobFormParts {
    val nameLabel: @Composable () -> Unit = { Text("Job name") }
    val notesLabel: @Composable () -> Unit = { Text("Notes") }
    val cancelContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val saveContent: @Composable RowScope.() -> Unit = { Text("Save") }
}

/**
 * The job form's initial values by [kind]: 2 is the sync clock (now, as ISO-8601), 3 and 4 the
 * name and notes text, 5 whether the loaded job has been put into the fields.
 */
class CategoryPageItem(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> Instant.now().toString()
        5 -> mutableStateOf(false)
        else -> mutableStateOf("")
    }
}

/**
 * Kind 19, the job form's load: the job being edited ([jobId] under [accountId]) is read into
 * [jobState]; a job that is not there (deleted meanwhile) closes the form through [onCancel].
 */
class SuspendActionRunner(
    val jobId: String?,
    val jobDao: JobDao,
    val accountId: String,
    val context: Context,
    val onCancel: () -> Unit,
    val jobState: MutableState<JobEntity?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = jobId ?: return
        val job = jobDao.getByIdScoped(accountId, id)
        if (job == null) {
            Toast.makeText(context, "Job not found", Toast.LENGTH_SHORT).show()
            onCancel()
        } else {
            jobState.value = job
        }
    }
}

/** Kind 2: once the edited job has loaded, its name and notes go into the fields, one time only. */
class StateSyncEffect(
    val kind: Int,
    val filled: Any?,
    val jobState: MutableState<JobEntity?>,
    val nameValue: MutableState<Any?>,
    val notesValue: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val job = jobState.value ?: return
        if ((filled as MutableState<Any?>).value == true) return
        nameValue.value = job.jobName
        notesValue.value = job.notes ?: ""
        filled.value = true
    }
}

/** A keyboard action of the job form: kind 3 moves to the next field, any other kind closes the keyboard. */
class FocusAction(val focusManager: FocusManager, val kind: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (kind == 3) focusManager.moveFocus(FocusDirection.Down) else focusManager.clearFocus()
    }
}

/**
 * The job form's Save: a new job for [customerId] when [jobId] is null (status "Bid in Progress"),
 * else the edited job's name and notes. The row is written and queued for sync, then [onSaved]
 * gets its id.
 */
class JobSaveAction(
    val nameValue: MutableState<Any?>,
    val jobId: String?,
    val jobDao: JobDao,
    val accountId: String,
    val customerId: String?,
    val syncEngine: SyncEngine,
    val context: Context,
    val notesValue: MutableState<Any?>,
    val onSaved: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val name = (nameValue.value as String).trim()
        val notes = (notesValue.value as String).trim().ifBlank { null }
        MainScope().launch {
            try {
                val now = syncEngine.clock()
                val existing = jobId?.let { jobDao.getByIdScoped(accountId, it) }
                val job = existing?.copy(jobName = name, notes = notes, updatedAt = now, lastModifiedByRole = "app")
                    ?: JobEntity(
                        id = UUID.randomUUID().toString(), accountId = accountId, customerId = requireNotNull(customerId),
                        jobName = name, notes = notes, status = "Bid in Progress", createdAt = now, updatedAt = now,
                        deletedAt = null,
                    )
                jobDao.upsert(job)
                SyncOps.enqueueJobUpsert(syncEngine, accountId, job)
                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
                onSaved(job.id)
            } catch (e: Exception) {
                Toast.makeText(context, e.message ?: "Could not save this job", Toast.LENGTH_LONG).show()
            }
        }
    }
}
