package app.docs.lines

import app.invoice3.DocId
import app.invoice3.DocRenderer
import app.invoice3.InvoiceRenderer
import app.invoice3.LineAccessor
import app.invoice3.LineGrouper
import room.docs.DocSnapshotLineEntity

// A stored document's lines grouped for the screen as LineGrouper groups them for the PDF, under
// the names the document screen calls.

typealias DocKey = DocId

/** "Invoice • INV-3 R1" for a document key. */
fun displayLabel(key: DocKey): String = InvoiceRenderer.toTitle(key)

/** Reads a snapshot line's grouping fields. */
val defaultSectionRules: LineAccessor = DocRenderer.INSTANCE

fun hasLaborMaterialSplit(lines: List<DocSnapshotLineEntity>, rules: LineAccessor): Boolean =
    LineGrouper.hasTaskOrMaterial(lines, rules)

fun laborLines(lines: List<DocSnapshotLineEntity>, rules: LineAccessor): List<DocSnapshotLineEntity> =
    LineGrouper.selectTaskLines(lines, rules)

fun materialLines(lines: List<DocSnapshotLineEntity>, rules: LineAccessor): List<DocSnapshotLineEntity> =
    LineGrouper.selectUnassignedMaterial(lines, rules)

fun groupLaborByTask(docType: String, labor: List<DocSnapshotLineEntity>, rules: LineAccessor): Boolean =
    LineGrouper.hasMultipleLaborTypes(docType, labor, rules)

/** One labor section: its heading and its lines. */
class TaskGroup(val header: String, val lines: List<DocSnapshotLineEntity>)

fun taskGroups(labor: List<DocSnapshotLineEntity>, rules: LineAccessor): List<TaskGroup> =
    LineGrouper.buildBuckets(labor, rules).map { bucket ->
        TaskGroup(bucket.display, bucket.lines.map { it as DocSnapshotLineEntity })
    }
