/*
 * Compose screens for the feedback feature: a form for filing a report, a list of the user's
 * feedback threads, and a single-thread view with a reply box. ReportIssueForm collects a subject,
 * a message and area tags, then sends them with device and install identifiers through
 * FeedbackService.submit, and hands the new thread id to onSubmitted. FeedbackScreen loads thread
 * ids with FeedbackClient.getThreadIds and passes a tapped id to onOpenThread. ThreadDetail loads
 * messages with FeedbackClient.loadThread, posts replies with FeedbackService.reply, and reloads
 * after a successful reply. Each screen keeps its own Compose state and launches work on
 * rememberCoroutineScope, so that work is cancelled when the screen leaves composition.
 */
package app.feedback.ui

import app.common.DeviceIdHolder
import app.common.formField
import app.common.verticalScrollArea
import app.prefs.sharedPrefs

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import java.util.UUID

/**
 * Fixed labels for the area chips, shown in this order. Selected tags are stored as these exact
 * strings, so renaming one changes the tag text that is sent.
 */
val sectionNames = listOf(
    "Customers", "Jobs", "Estimates", "Change Orders", "Invoices", "Deposits",
    "Materials", "Pricing", "Inventory", "Schedule", "Time Clock", "Cut List",
    "Documents", "Settings", "Sync", "Other",
)

// ── Report form ─────────────────────────────────────────────────────────────
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportIssueForm(
    lastError: String?,
    lastErrorScreen: String?,
    rotatedScreen: String?,
    onSubmitted: (threadId: String) -> Unit,
    onCancel: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    var subject by rememberSaveable { mutableStateOf("") }
    var message by rememberSaveable { mutableStateOf("") }
    // Tags are kept as one pipe-joined string so rememberSaveable can hold them across recreation.
    // The value starts as rotatedScreen, so a screen named "Invoices" starts with that chip
    // selected. A screen name that matches no label is still sent as a tag, but no chip shows it
    // as selected.
    var tags by rememberSaveable { mutableStateOf(rotatedScreen ?: "") }
    // Recomputed only when tags changes. The filter drops empty pieces, so the initial "" gives an
    // empty list rather than [""].
    val chips = remember(tags) { tags.split("|").filter { it.isNotBlank() } }
    // Uses plain remember, not rememberSaveable, so an in-flight flag resets to false when the
    // activity is recreated.
    var submitting by remember { mutableStateOf(false) }
    var error by rememberSaveable { mutableStateOf<String?>(null) }

    val context = LocalContext.current
    // Manufacturer and model joined by a space, shown in the footer and sent as the device field.
    val make = "${Build.MANUFACTURER} ${Build.MODEL}"
    // Per-install id: cached in memory, persisted in prefs on first use.
    val installId = remember {
        // Looks in three places in turn: the in-memory holder, then the stored preference, then a
        // new random UUID. A new UUID is saved with apply(), which writes asynchronously, and is
        // cached in the holder so later screens skip the prefs read.
        DeviceIdHolder.installId ?: run {
            val prefs = sharedPrefs(context, "ellevel_crash_prefs")
            val stored = prefs.getString("ellevel_device_install_id", null)
            if (stored != null) {
                DeviceIdHolder.installId = stored
                stored
            } else {
                val id = UUID.randomUUID().toString()
                prefs.edit().putString("ellevel_device_install_id", id).apply()
                DeviceIdHolder.installId = id
                id
            }
        }
    }

    // Whitespace-only text counts as blank, so both fields need real content. The submitting check
    // keeps a second tap from sending a duplicate.
    val canSubmit = subject.isNotBlank() && message.isNotBlank() && !submitting

    Column(
        Modifier.fillMaxSize().verticalScrollArea(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(
            value = subject,
            onValueChange = { subject = it },
            label = { Text("Subject") },
            modifier = Modifier.fillMaxWidth().formField(),
            singleLine = true,
        )
        Text("Area(s) this involves", style = MaterialTheme.typography.labelLarge)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A tap on a selected chip removes its label and a tap on an unselected one appends
            // it. Tag order therefore follows tap order, not list order: tapping Jobs and then
            // Customers gives "Jobs|Customers".
            sectionNames.forEach { s ->
                val selected = s in chips
                FilterChip(
                    selected = selected,
                    onClick = {
                        val next = if (selected) chips - s else chips + s
                        tags = next.joinToString("|")
                    },
                    label = { Text(s) },
                )
            }
        }
        OutlinedTextField(
            value = message,
            onValueChange = { message = it },
            label = { Text("What happened — or what would you change?") },
            modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp).formField(),
            minLines = 5,
        )
        // The screen-name suffix appears only when rotatedScreen is non-null. Otherwise the footer
        // ends at the device name.
        val titleFor = rotatedScreen?.let { ", from “$it”" } ?: ""
        Text("Auto-attached: v1.0.0-beta.14, $make$titleFor", style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Holds the last failure message. It is cleared when the next send starts.
        if (error != null) {
            Text(error!!,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.error)
        }

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel, enabled = !submitting) { Text("Cancel") }
            Spacer(Modifier.width(8.dp))
            // error is cleared and submitting is set before the coroutine launches, so the button
            // disables within the same click.
            Button(
                enabled = canSubmit,
                onClick = {
                    error = null
                    submitting = true
                    scope.launch {
                        try {
                            val r = FeedbackService.submit(
                                subject = subject,
                                message = message,
                                tags = chips,
                                screen = rotatedScreen,
                                device = make,
                                installId = installId,
                                lastError = lastError,
                                lastErrorScreen = lastErrorScreen,
                            )
                            // Success passes the thread id to the caller. A failure with a null
                            // message falls back to "Submission failed".
                            r.fold(
                                onSuccess = { id -> onSubmitted(id) },
                                onFailure = { e: Throwable -> error = e.message ?: "Submission failed" },
                            )
                        } finally {
                            // In finally, so the form unlocks whether submit returns or throws.
                            submitting = false
                        }
                    }
                },
            ) {
                Text(if (submitting) "Sending…" else "Send")
            }
        }
    }
}

// ── Thread detail (read + reply) ────────────────────────────────────────────
@Composable
fun ThreadDetail(initialThreadId: String?, accountId: String?) {
    val scope = rememberCoroutineScope()
    var thread by remember { mutableStateOf<List<FeedbackMessage>>(emptyList()) }
    var replyText by rememberSaveable { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(true) }

    // Each call launches a separate coroutine that sets loading around the fetch and replaces the
    // whole message list with the result.
    fun reload() {
        scope.launch {
            loading = true
            thread = FeedbackClient.loadThread(initialThreadId)
            loading = false
        }
    }

    // Keyed on the thread id, so opening a different thread in the same composition triggers a
    // fresh load.
    LaunchedEffect(initialThreadId) {
        reload()
    }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The spinner shows only while nothing has loaded yet. Later reloads keep the current
        // messages on screen.
        if (loading && thread.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        // weight(1f) lets the list take the leftover height, which keeps the reply row pinned at
        // the bottom.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(thread) { m ->
                ElevatedCard(Modifier.fillMaxWidth()) {
                    Text(m.text, modifier = Modifier.padding(10.dp))
                }
            }
        }

        HorizontalDivider(Modifier.padding(vertical = 8.dp))

        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = replyText, onValueChange = { replyText = it },
                placeholder = { Text("Reply") }, maxLines = 4, modifier = Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            // The text is copied before launching, so the reply sends exactly what was typed when
            // the button was tapped.
            Button(
                enabled = replyText.isNotBlank() && !sending,
                onClick = {
                    val text = replyText
                    sending = true
                    scope.launch {
                        FeedbackService.reply(accountId, initialThreadId, text)
                            .onSuccess {
                                // The box is cleared and the thread refetched only after the
                                // server accepts the reply. On failure the typed text stays.
                                replyText = ""
                                reload()
                            }
                        // Runs after reply returns whatever the result, re-enabling Send.
                        sending = false
                    }
                },
            ) { Text("Send") }
        }
    }
}

/** Feedback thread list with refresh and a button to start a new report. */
@Composable
fun FeedbackScreen(
    accountId: String?,
    onNew: () -> Unit,
    onOpenThread: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    var threads by remember { mutableStateOf<List<String>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }

    // Clears any old error first. runCatching turns a thrown fetch error into the message shown
    // below, and a successful fetch replaces the list.
    fun reload() {
        scope.launch {
            loading = true
            error = null
            runCatching { FeedbackClient.getThreadIds(accountId) }
                .onSuccess { threads = it }
                .onFailure { e -> error = e.message }
            loading = false
        }
    }

    // Keyed on accountId, so switching accounts reloads the list.
    LaunchedEffect(accountId) {
        reload()
    }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Your feedback", style = MaterialTheme.typography.titleLarge)
            Row {
                // Disabled while a load is running, so this button cannot start overlapping
                // reloads.
                TextButton(onClick = { reload() }, enabled = !loading) { Text("Refresh") }
                Button(onClick = onNew) { Text("New") }
            }
        }
        Text("Report anything confusing or broken — it goes straight to the developer, and you'll get replies here.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        HorizontalDivider()

        // Branches are checked in order, and the spinner and error appear only when no threads are
        // held. A failed refresh with a list already on screen leaves that list visible and shows
        // no error.
        when {
            loading && threads.isEmpty() -> Box(Modifier.fillMaxWidth().padding(32.dp),
                contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            error != null && threads.isEmpty() -> Text(error!!, color = MaterialTheme.colorScheme.error)
            threads.isEmpty() -> Text(
                "No feedback yet. Tap New to start one — or use the feedback button in the top bar on any screen.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each card shows only the thread id, and a tap passes that id to onOpenThread.
                items(threads) { tid ->
                    ElevatedCard(onClick = { onOpenThread(tid) }, modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.fillMaxWidth().padding(14.dp)) {
                            Text("Report submitted", style = MaterialTheme.typography.titleSmall)
                            Text("Thread $tid", style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
        }
    }
}
