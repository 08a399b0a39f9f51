// UiContentLambda's constructors and kinds other than 1 (the pay period) and 11 (the rooms page's default-rooms buttons): the
// backup setup and restore blocks, chips, task line, outbox, crew member and dropdown contents, moved
// out of UiContentLambda.kt as they stood.
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.backup.BackupSetupSingletons
import app.backup.LauncherActionLambda
import app.backup.RestoreActionLambda
import app.backup.UndoRestoreSingletons
import app.catalog.CatalogSingletons
import app.crew.PanelContentLambda
import app.crewactions.CrewActionSingletons
import app.dates.DateFormatter
import app.invoice3.DocId
import app.invoice3.InvoiceRenderer
import app.estimates.CategoryMenuContentLambda
import app.format.formatDecimal
import app.format.formatFeetInches
import app.home.DemoCardContentLambda
import app.home.OptionSelectLambda
import app.materialrows.MaterialRowSingletons
import app.materialrows.StateUpdateLambda
import app.outbox.OutboxSingletons
import app.kiosk.session.PermissionState
import app.pickers.CustomOptionLambda
import app.sheets.OptionSingletons
import app.sheets.SheetSingletons
import app.timeclock.ChipLabelLambda
import app.timeclock.MenuContentLambda
import app.timeclock.PayCardContentLambda
import app.timeclock.SaveActionLambda
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import room.estimates.RalvaTraTaskLineEntity
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.outbox.OutboxEntry
import room.schedule.CrewMemberEntity
import room.taskmeasurement.RalvaTraTaskMeasurementEntity
import room.taskmeasurement.RalvaTraTaskMeasurementSurfaceEntity
import room.timeclock.TimeClockSettingsEntity
    /**
     * Kind 2 is the read-only exposed dropdown. selected goes to captured1, label to captured3,
     * expanded to captured2, options to captured5 and onSelect to captured4. Branch 2 reads them
     * back from the same slots, so the two must change together.
     */
    constructor(
        selected: String,
        label: String,
        expanded: MutableState<*>,
        options: List<*>,
        onSelect: (String) -> Unit,
    ) {
        this.kind = 2
        this.captured1 = selected
        this.captured3 = label
        this.captured2 = expanded
        this.captured5 = options
        this.captured4 = onSelect
    }

    /**
     * Kind 12 is the dropdown's menu items, and its slots differ from kind 2's: onSelect sits in
     * captured3 and query in captured4, matching the casts in DropdownMenuContent.
     */
    constructor(
        options: List<*>,
        customLabel: String,
        onSelect: (String) -> Unit,
        expanded: MutableState<*>,
        query: MutableState<*>,
    ) {
        this.kind = 12
        this.captured5 = options
        this.captured1 = customLabel
        this.captured3 = onSelect
        this.captured2 = expanded
        this.captured4 = query
    }

    /**
     * Kind 10 is one crew member row. captured2 holds the state that the admin button's
     * StateUpdateLambda changes.
     */
    constructor(
        member: CrewMemberEntity,
        onSubAction: (String) -> Unit,
        memberKey: String,
        permissions: PermissionState,
        adminState: MutableState<*>,
    ) {
        this.kind = 10
        this.captured1 = member
        this.captured3 = onSubAction
        this.captured4 = memberKey
        this.captured5 = permissions
        this.captured2 = adminState
    }

    /**
     * Kind 5 shows one task line. captured1 supplies the descriptive fields, captured4 the priced
     * copy whose unitPrice and lineTotal are shown, and captured3 the NumberFormat used for both
     * prices. The two state slots hold the latest window measurement and the surface list.
     */
    @Composable
    private fun RalvaTraTaskLineCard() {
        val line = captured1 as RalvaTraTaskLineEntity
        val nf = captured3 as NumberFormat
        val pricedLine = captured4 as RalvaTraTaskLineEntity
        val latestMeasurement = captured2 as MutableState<RalvaTraTaskMeasurementEntity?>
        val surfaces = captured5 as MutableState<List<RalvaTraTaskMeasurementSurfaceEntity>>
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(line.name, style = MaterialTheme.typography.titleMedium)
            // A null room name shows as "-".
            Text("Room: ${line.roomName ?: "-"}")
            // With a null unit the string ends in a space, which trim removes.
            Text("Qty: ${line.qty} ${line.unit ?: ""}".trim())
            Text("Unit price: ${nf.format(pricedLine.unitPrice)}")
            Text("Line total: ${nf.format(pricedLine.lineTotal)}")

            val scopeText = line.scopeText
            // Null or blank scope text hides both the divider and the Scope section, so the !!
            // below is reached only for non-blank text.
            if (!scopeText.isNullOrBlank()) {
                HorizontalDivider()
                Text("Scope")
                Text(line.scopeText!!)
            }

            val hasWindow = latestMeasurement.value != null
            val hasSurfaces = surfaces.value.isNotEmpty()
            // The Measurements header appears when either a window measurement or at least one
            // surface exists, so a line with surfaces alone still gets it.
            if (hasWindow || hasSurfaces) {
                HorizontalDivider()
                Text("Measurements", style = MaterialTheme.typography.titleMedium)
            }

            val selected = latestMeasurement.value
            if (selected != null) {
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    // Each dimension row is skipped when its value is null, and the rows shown are
                    // formatted with formatFeetInches.
                    selected.widthIn?.let {
                        Text("Width: ${formatFeetInches(it.toDouble())}", style = MaterialTheme.typography.bodyMedium)
                    }
                    selected.heightIn?.let {
                        Text("Height: ${formatFeetInches(it.toDouble())}", style = MaterialTheme.typography.bodyMedium)
                    }
                    selected.jambDepthIn?.let {
                        Text("Jamb: ${formatFeetInches(it.toDouble())}", style = MaterialTheme.typography.bodyMedium)
                    }

                    // Hand and swing are shown as stored, with no label, and only when they are
                    // non-blank.
                    selected.hand?.takeIf { it.isNotBlank() }?.let {
                        Text(it, style = MaterialTheme.typography.bodyMedium)
                    }
                    selected.swing?.takeIf { it.isNotBlank() }?.let {
                        Text(it, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            if (surfaces.value.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text("Surfaces", style = MaterialTheme.typography.titleMedium)

                // A surface with a null stored area adds length × height to this sum.
                var totalSqFt = 0.0
                // Take two surfaces: 10 × 8 ft with no stored area, and 12 × 8 ft with a stored
                // area of 90. The total is 80 + 90 = 170 sq ft, because a stored area is used even
                // when it differs from length × height.
                for (s in surfaces.value) {
                    totalSqFt += (s.areaSqFt ?: ((s.lengthFt ?: 0.0) * (s.heightFt ?: 0.0)))
                }
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    surfaces.value.forEachIndexed { index, surface ->
                        val lengthFt = surface.lengthFt ?: 0.0
                        val heightFt = surface.heightFt ?: 0.0
                        // Falls back to length × height when no area was stored.
                        val areaSqFt = surface.areaSqFt ?: (lengthFt * heightFt)
                        Text(
                            "${index + 1}) ${formatDecimal(lengthFt)} ft \u00d7 ${formatDecimal(heightFt)}" +
                                    " ft = ${formatDecimal(areaSqFt)} sq ft",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Total area: ${formatDecimal(totalSqFt)} sq ft",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }

    /**
     * Kind 8 is the demo features screen. scope, context, viewModel and the demo state feed the
     * first card's CardContentLambda (kind 17), and navController feeds the second card's
     * DemoCardContentLambda (kind 19).
     */
    @Composable
    private fun addFeatureSet() {
        val scope = captured1 as CoroutineScope
        val context = captured3 as Context
        val viewModel = captured4 as DataViewModel
        val demoState = captured2 as MutableState<*>
        val navController = captured5 as NavHostController
        Text(
            "Explore Crewbench",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "Tap \"View Demo\" on any feature to explore it with sample data. " +
                    "Use the blue bar at the top to jump back to your real data anytime.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(8.dp))
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            content = CardContentLambda(scope, context, viewModel, demoState, 17),
        )
        Spacer(Modifier.height(8.dp))
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            content = DemoCardContentLambda(19, navController),
        )
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Kind 9 is one outbox entry. captured1 is the action for tapping the card and captured5 is
     * the button's action. The customer name and revision label are optional and are skipped when
     * null.
     */
    @Composable
    private fun OutboxEntryCard() {
        val onOpen = captured1 as () -> Unit
        val entry = captured3 as OutboxEntry
        val customerName = captured4 as String?
        val revLabel = captured2 as String?
        val onAction = captured5 as () -> Unit
        // The whole column is clickable and calls onOpen, while the OutlinedButton inside runs its
        // own onAction.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onOpen() }
                .padding(16.dp)
        ) {
            // The title is built from the entry's revision, docType and docNumber, in the order
            // this DocId call passes them.
            Text(
                InvoiceRenderer.displayName(
                    DocId(
                        entry.revision,
                        entry.docType,
                        entry.docNumber
                    )
                ),
                style = MaterialTheme.typography.titleMedium,
            )
            if (customerName != null) Text(customerName, style = MaterialTheme.typography.titleLarge)
            if (revLabel != null) Text(revLabel, style = MaterialTheme.typography.bodyMedium)
            Text("Status: ${entry.status}")
            val sentVia = entry.sentVia
            // The Via line appears only when sentVia is non-null.
            if (sentVia != null) Text("Via: $sentVia")
            Text(
                DateFormatter.format(entry.createdAt),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onAction, content = OutboxSingletons.actionContent)
            }
        }
    }

    /**
     * Kind 10 joins firstName and lastName with a space for the name line. A null or blank
     * displayTitle is left out.
     */
    @Composable
    private fun CrewMemberListItem() {
        val member = captured1 as CrewMemberEntity
        val onSubAction = captured3 as (String) -> Unit
        val memberKey = captured4 as String
        val permissions = captured5 as PermissionState
        val adminState = captured2 as MutableState<*>
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("${member.firstName} ${member.lastName}", style = MaterialTheme.typography.headlineSmall)
            if (!member.displayTitle.isNullOrBlank()) {
                Text(
                    member.displayTitle!!,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both chips have a click that does nothing. Their labels come from
                // ChipLabelLambda kinds 5 and 6, built from the member.
                AssistChip(onClick = {}, label = ChipLabelLambda(member, 5))
                AssistChip(onClick = {}, label = ChipLabelLambda(member, 6))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The sub action button appears only for a role of exactly "SUB", and it passes
                // memberKey, not the member, to onSubAction.
                if (member.role == "SUB") {
                    OutlinedButton(
                        onClick = { onSubAction(memberKey) },
                        content = CrewActionSingletons.subActionContent,
                    )
                }
                // The admin button is shown only when permissions.isAdmin is true, and it changes
                // adminState through StateUpdateLambda kind 28.
                if (permissions.isAdmin) {
                    TextButton(
                        onClick = StateUpdateLambda(adminState, 28),
                        content = CrewActionSingletons.adminActionContent,
                    )
                }
            }
        }
    }

    /**
     * Kind 12 adds one menu item per option, and each item clicks through an OptionSelectLambda
     * with the same onSelect, expanded and query. customLabel only decides whether the custom item
     * is offered, since that item's text comes from OptionSingletons.
     */
    @Composable
    private fun DropdownMenuContent() {
        val customLabel = captured1 as String
        val options = captured5 as List<String>
        val onSelect = captured3 as (String) -> Unit
        val expanded = captured2 as MutableState<*>
        val query = captured4 as MutableState<*>
        for (opt in options) {
            DropdownMenuItem(
                text = { Text(opt) },
                onClick = OptionSelectLambda(onSelect, opt, expanded, query, 27),
            )
        }
        if (customLabel.isNotBlank()) {
            DropdownMenuItem(
                text = OptionSingletons.customOptionText,
                onClick = CustomOptionLambda(1, onSelect, expanded, query),
            )
        }
    }

            /**
             * Kind 0 keeps the button disabled while busy is true. remember keys the click lambda
             * on scope, context and viewModel only, and the lambda holds busy as a state object,
             * so it still sees later values.
             */
            0 -> {
                val viewModel = captured4 as DataViewModel
                val context = captured3 as Context
                val scope = captured1 as CoroutineScope
                val busy = captured2 as MutableState<Boolean>
                val items = captured5 as List<*>
                // items reaches RowContentLambda anew on each composition, unlike the remembered
                // click lambda.
                OutlinedButton(
                    onClick = remember(scope, context, viewModel) {
                        ScopeActionLambda(scope, busy, context, viewModel, 0)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy.value,
                    content = RowContentLambda(0, items),
                )
            }

            /**
             * Kind 2 is invoked with an ExposedDropdownMenuBoxScope as p1. menuAnchor and
             * ExposedDropdownMenu need that receiver, which is why the block runs inside
             * with(box).
             */
            2 -> {
                val box = p1 as ExposedDropdownMenuBoxScope
                val expanded = captured2 as MutableState<Boolean>
                val selected = captured1 as String
                val label = captured3 as String
                val options = captured5 as List<*>
                val onSelect = captured4 as Function1<*, *>
                with(box) {
                    // The field is read-only and its onValueChange is empty, so the shown value
                    // changes only when the caller's selected changes after onSelect runs.
                    OutlinedTextField(
                        value = selected,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(),
                        readOnly = true,
                        label = { Text(label) },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                    )
                    // Dismissing the menu sets expanded to false, and choosing an option goes
                    // through MenuContentLambda kind 0 with the same expanded state.
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        content = MenuContentLambda(0, onSelect, expanded, options),
                    )
                }
            }

            /**
             * Kind 3 is the backup setup card with two steps: choosing a folder, then saving the
             * recovery key. Each step's button is replaced by a check line once its state reports
             * it done.
             */
            3 -> {
                val launcher = captured1 as ManagedActivityResultLauncher<*, *>
                val folderChosen = captured2 as MutableState<Boolean>
                val keySaved = captured3 as State<Boolean>
                val showRecoveryKey = captured4 as MutableState<Boolean>
                val error = captured5 as State<String?>
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text("Set up backups first", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "An update can change how your data is stored. Crewbench takes a backup you can restore " +
                                "from before it installs one, so this has to be set up before you can update.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        "You only have to do this once.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(4.dp))
                    if (!folderChosen.value) {
                        // The launcher's click lambda is remembered per launcher, so a new
                        // launcher gets a new lambda.
                        Button(
                            onClick = remember(launcher) { LauncherActionLambda(launcher, 0) },
                            modifier = Modifier.fillMaxWidth(),
                            content = BackupSetupSingletons.chooseFolderContent,
                        )
                        Text(
                            "Pick a folder you can get to from another device. A synced folder such as Drive or " +
                                    "Dropbox means your backup survives losing the phone.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else {
                        Text("\u2713 Backup folder chosen", style = MaterialTheme.typography.bodyMedium)
                    }
                    if (!keySaved.value) {
                        // The recovery key button stays disabled until a folder is chosen, which
                        // keeps the two steps in order. Tapping it only sets showRecoveryKey to
                        // true.
                        Button(
                            onClick = { showRecoveryKey.value = true },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = folderChosen.value,
                            content = BackupSetupSingletons.recoveryKeyContent,
                        )
                        Text(
                            "Your backups are encrypted. The recovery key is the only thing that opens them on a " +
                                    "new phone, so write it down somewhere that is not this phone.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else {
                        Text("\u2713 Recovery key saved", style = MaterialTheme.typography.bodyMedium)
                    }
                    val message = error.value
                    // The error line shows only while error holds a non-null message, and it sits
                    // below both steps.
                    if (message != null) {
                        Text(
                            message,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            /**
             * Kind 4 is the undo-restore card. Its button is disabled while restoring is true.
             * RestoreActionLambda is remembered per scope, context and onRestored, and it also
             * receives the restoring and result states.
             */
            4 -> {
                val scope = captured1 as CoroutineScope
                val context = captured3 as Context
                val onRestored = captured4 as () -> Unit
                val restoring = captured2 as MutableState<Boolean>
                val resultState = captured5 as MutableState<*>
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("Undo the last restore", style = MaterialTheme.typography.titleSmall)
                    Text(
                        "A backup was restored onto this phone and it did not fix the problem. The data you had " +
                                "before that restore is still here and can be put back.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Button(
                        onClick = remember(scope, context, onRestored) {
                            RestoreActionLambda(scope, onRestored, restoring, resultState, context, 0)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !restoring.value,
                        content = UndoRestoreSingletons.undoContent,
                    )
                }
            }

            5 -> RalvaTraTaskLineCard()

            /**
             * Kind 6 is the category picker, and a null category shows "All categories".
             * captured3, captured4 and captured5 go straight to CategoryMenuContentLambda together
             * with the shared expanded state.
             */
            6 -> {
                val box = p1 as ExposedDropdownMenuBoxScope
                val expanded = captured2 as MutableState<Boolean>
                val category = captured1 as MaterialCategoryEntity?
                val name = category?.name ?: "All categories"
                with(box) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(),
                        readOnly = true,
                        label = CatalogSingletons.categoryLabel,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                    )
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        content = CategoryMenuContentLambda(
                            captured3 as MutableState<*>,
                            captured4 as MutableState<*>,
                            expanded,
                            captured5 as State<*>,
                        ),
                    )
                }
            }

            /**
             * Kind 7 is one material row. The name line carries the on-hand count, and the Edit
             * and more buttons call captured4 and captured5.
             */
            7 -> {
                val material = captured1 as MaterialEntity
                val onHandState = captured2 as State<Double?>
                val locationState = captured3 as State<String?>
                val onEdit = captured4 as () -> Unit
                val onMore = captured5 as () -> Unit
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text column the width left over after the buttons take
                    // their natural size.
                    Column(modifier = Modifier.weight(1f)) {
                        val onHand = onHandState.value
                        // A count with nothing after the point drops its ".0": 12.0 shows " • 12
                        // on hand" while 2.5 shows " • 2.5 on hand". A null count shows an
                        // ellipsis.
                        val onHandText = if (onHand != null) {
                            val raw = onHand.toString()
                            " \u2022 " + (if (raw.endsWith(".0")) raw.dropLast(2) else raw) + " on hand"
                        } else {
                            " \u2022 \u2026"
                        }
                        Text(material.name + onHandText, style = MaterialTheme.typography.titleMedium)
                        // The material's own location wins; otherwise the shared default is shown.
                        val location = material.storeLocation?.takeIf { !it.isBlank() }
                            ?: locationState.value
                            ?: ""
                        // When both location sources are blank or missing, no location line is
                        // shown.
                        if (!location.isBlank()) {
                            Text(location, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        TextButton(onClick = onEdit, content = MaterialRowSingletons.editContent)
                        IconButton(onClick = onMore, content = MaterialRowSingletons.iconContent)
                    }
                }
            }

            8 -> addFeatureSet()
            9 -> OutboxEntryCard()
            10 -> CrewMemberListItem()
            12 -> DropdownMenuContent()

            else -> {
                // Any other kind is the name sheet: a title, one single-line field bound to text,
                // and a row holding an optional Delete button and a Save button.
                val title = captured1 as String
                val text = captured2 as MutableState<String>
                val onDelete = captured3 as (() -> Unit)?
                val onSave = captured4 as Function1<*, *>
                val confirmLabel = captured5 as String
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    OutlinedTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = SheetSingletons.fieldLabel,
                        singleLine = true,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Without onDelete, an empty Spacer takes the left slot, so SpaceBetween
                        // keeps Save at the right edge.
                        if (onDelete != null) {
                            TextButton(
                                onClick = onDelete,
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = MaterialTheme.colorScheme.error
                                ),
                                content = SheetSingletons.deleteContent,
                            )
                        } else {
                            Spacer(Modifier)
                        }
                        // Save is disabled for empty or whitespace-only text. It calls onSave
                        // through SaveActionLambda kind 9, together with the text state.
                        Button(
                            onClick = SaveActionLambda(onSave, text, 9),
                            enabled = !text.value.isBlank(),
                        ) {
                            Text(confirmLabel)
                        }
                    }
                }
            }
