/*
 * Saves a change-order task line from the editor's form state. It parses the width and height
 * text, builds a display summary for the chosen measurement mode, and writes the entity through
 * the DAO. It then hands the entity to the outbox pusher and stores per-mode measurement detail
 * through TaskMeasurementSync. The MutableState holders are both input and output: the resolved
 * id, creation time and selection are written back after the upsert, and the saving flag is
 * cleared on every exit.
 */
package app.changeorders.ui

import androidx.compose.runtime.MutableState
import app.repository.TaskMeasurementSync
import app.sync.SyncEngine
import app.approval.AreaMeasurement
import app.util.AreaShape
import app.approval.DoorMeasure
import app.approval.LinearMeasurement
import app.approval.UnitNames
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import room.changeorders.ChangeOrderTaskLineDao
import room.changeorders.ChangeOrderTaskLineEntity
import java.time.Instant
import java.util.UUID

suspend fun saveChangeOrderTaskLine(
    taskLineId: String?,
    unitType: String,
    existingEntity: ChangeOrderTaskLineEntity?,
    changeOrderId: String,
    parentId: String,
    category: String,
    taskLineDao: ChangeOrderTaskLineDao,
    syncer: SyncEngine,
    calculator: TaskMeasurementSync,
    widthState: MutableState<String>,
    heightState: MutableState<String>,
    idState: MutableState<String?>,
    areaMeasurementsState: MutableState<List<AreaMeasurement>>,
    areaShapeState: MutableState<AreaShape>,
    doorSpecState: MutableState<DoorMeasure>,
    measurementsState: MutableState<LinearMeasurement>,
    hasOptionalState: MutableState<Boolean>,
    optionalTextState: MutableState<String>,
    valueState: MutableState<String>,
    rawNotesState: MutableState<String>,
    unitLabelState: MutableState<String>,
    flagState: MutableState<Boolean>,
    extraNotesState: MutableState<String>,
    commentState: MutableState<String>,
    createdAtState: MutableState<String?>,
    lotNumberState: MutableState<String>,
    referenceState: MutableState<String>,
    selectedIdState: MutableState<String?>,
    savingState: MutableState<Boolean>
) {
    try {
        // Blank or non-numeric input becomes 0.0 rather than failing; for example, width "3" and
        // height "4.5" give areaValue 13.5, while an unparsable height gives 0.0.
        val widthValue = widthState.value.toDoubleOrNull() ?: 0.0
        val heightValue = heightState.value.toDoubleOrNull() ?: 0.0
        val areaValue = widthValue * heightValue
        val nowIso = Instant.now().toString()
        // An explicit taskLineId wins, then an id already held in state from an earlier save, and
        // only otherwise a new random UUID, so repeated saves of one form upsert the same row.
        val resolvedId = taskLineId ?: idState.value ?: UUID.randomUUID().toString()

        // Compute human-readable formatted string for measurements
        val formattedString = when (unitType) {
            "linear_ft" -> {
                val lm = measurementsState.value
                // With no total feet set the summary is null; with a total but no entries, only
                // the total line is written.
                lm.totalFeet?.let { total ->
                    val entries = lm.entriesFeet
                    if (entries.isEmpty()) "Total: ${ChangeOrderTaskLineScreen.formatFeetInches(total.toDouble())}"
                    else buildString {
                        appendLine("Measurements:")
                        entries.forEachIndexed { i, v ->
                            appendLine("${i + 1}. ${ChangeOrderTaskLineScreen.formatFeetInches(v.toDouble())}")
                        }
                        append("Total: ${ChangeOrderTaskLineScreen.formatFeetInches(total.toDouble())}")
                    }
                }
            }
            "area_2d" -> ChangeOrderTaskLineScreen.buildAreaSummary(areaMeasurementsState.value, areaShapeState.value, widthValue)
            "door_slab_basic", "door_unit_basic" -> ChangeOrderTaskLineScreen.formatDoorSize(doorSpecState.value, unitType)
            else -> null
        }

        // quantity takes the parsed height value, and notes and comment become null when blank.
        // createdAt keeps the existing entity's time, then the one in state, and falls back to now
        // only when neither is set.
        val entity = ChangeOrderTaskLineEntity(
            id = resolvedId,
            changeOrderId = changeOrderId,
            parentApprovedItemId = parentId,
            categoryApprovedItemId = category,
            optionId = if (hasOptionalState.value) optionalTextState.value else null,
            title = valueState.value,
            description = rawNotesState.value.trim(),
            units = UnitNames.canonicalUnit(unitLabelState.value),
            quantity = heightValue,
            taxable = flagState.value,
            notes = extraNotesState.value.trim().ifBlank { null },
            inputMode = if (unitType != "none") unitType else null,
            formattedString = formattedString,
            width = widthValue,
            area = areaValue,
            createdAt = existingEntity?.createdAt ?: createdAtState.value ?: nowIso,
            updatedAt = nowIso,
            comment = commentState.value.ifBlank { null },
            lotNumber = lotNumberState.value,
            reference = referenceState.value
        )
        // The row is written before it is queued for sync and before state is updated, so if
        // upsert throws, idState and createdAtState keep their old values and the exception
        // propagates once the finally block has run.
        taskLineDao.upsert(entity)
        RalvaTraOutboxPusher.enqueueChangeOrderTaskLine(syncer, changeOrderId, entity)
        idState.value = resolvedId
        createdAtState.value = entity.createdAt

        // Only area and door modes store extra measurement rows; area rows are skipped when the
        // list is empty, and any other unit type saves nothing here.
        when (unitType) {
            "linear_ft" -> { /* no measurement sync for linear input */ }
            "area_2d" -> {
                val measurements = areaMeasurementsState.value
                if (measurements.isNotEmpty()) {
                    calculator.saveAreaMeasurements(resolvedId, measurements)
                }
            }
            "door_slab_basic", "door_unit_basic" -> {
                val spec = doorSpecState.value
                calculator.saveDoorMeasurements(
                    taskLineId = resolvedId,
                    widthIn = spec.width,
                    heightFeet = spec.height,
                    thicknessIn = spec.thickness,
                    pocketDepth = spec.pocketDepth,
                    styleId = spec.style,
                    finishId = spec.finish
                )
            }
        }

        selectedIdState.value = resolvedId
    } finally {
        // Runs even when a step above throws, so the saving indicator is not left on.
        savingState.value = false
    }
}
