/*
 * Defines one MarkAccessor for each of three snapshot entity types. idOf returns the record's id.
 * marksOf reads four fields (revision, revisionState, predecessorId, successorId) into a
 * RevisionMarks. withMarks writes them back through copy, so every other field comes from the
 * record passed in. A state survives the trip only because withMarks stores marks.state.name and
 * the shared state helper parses it back. For example, SUPERSEDED is stored as "SUPERSEDED" and
 * read back as SUPERSEDED.
 */
package room.revisions

import app.flow.MarkAccessor
import app.flow.RevisionMarks
import app.flow.RevisionState
import room.docs.DocSnapshotEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.EstimateSnapshotEntity

/**
 * The [MarkAccessor] instances for the three snapshot lineage types: the one place the
 * string-typed revision marks stored on the entities map to the typed [RevisionMarks].
 *
 * `revisionState` is stored as the name of a [RevisionState]; [state] reads it back,
 * treating any value other than `SUPERSEDED` as [RevisionState.CURRENT].
 */
object RevisionLenses {

    /**
     * The comparison is exact and case-sensitive, so "superseded" reads as CURRENT. If
     * RevisionState gains another constant, withMarks would store its name but this helper would
     * read it back as CURRENT.
     */
    private fun state(raw: String): RevisionState =
        if (raw == "SUPERSEDED") RevisionState.SUPERSEDED else RevisionState.CURRENT

    /**
     * The three accessors have the same shape. A change to how one maps its marks needs the same
     * change in the other two.
     */
    val docSnapshots: MarkAccessor<DocSnapshotEntity> = object : MarkAccessor<DocSnapshotEntity> {
        override fun idOf(record: DocSnapshotEntity): String = record.id
        override fun marksOf(record: DocSnapshotEntity) = RevisionMarks(
            revision = record.revision,
            state = state(record.revisionState),
            predecessorId = record.predecessorId,
            successorId = record.successorId,
        )
        // withMarks returns whatever copy builds, and the caller has to persist it. The four mark
        // fields are overwritten together, so passing a predecessorId or successorId of null
        // clears the stored link.
        override fun withMarks(record: DocSnapshotEntity, marks: RevisionMarks) = record.copy(
            revision = marks.revision,
            revisionState = marks.state.name,
            predecessorId = marks.predecessorId,
            successorId = marks.successorId,
        )
    }

    /**
     * Same mapping as docSnapshots, applied to RalvaTraSnapshotEntity.
     */
    val ralvaTraSnapshots: MarkAccessor<RalvaTraSnapshotEntity> =
        object : MarkAccessor<RalvaTraSnapshotEntity> {
            override fun idOf(record: RalvaTraSnapshotEntity): String = record.id
            override fun marksOf(record: RalvaTraSnapshotEntity) = RevisionMarks(
                revision = record.revision,
                state = state(record.revisionState),
                predecessorId = record.predecessorId,
                successorId = record.successorId,
            )
            override fun withMarks(record: RalvaTraSnapshotEntity, marks: RevisionMarks) =
                record.copy(
                    revision = marks.revision,
                    revisionState = marks.state.name,
                    predecessorId = marks.predecessorId,
                    successorId = marks.successorId,
                )
        }

    /**
     * Same mapping again, for EstimateSnapshotEntity.
     */
    val estimateSnapshots: MarkAccessor<EstimateSnapshotEntity> =
        object : MarkAccessor<EstimateSnapshotEntity> {
            override fun idOf(record: EstimateSnapshotEntity): String = record.id
            override fun marksOf(record: EstimateSnapshotEntity) = RevisionMarks(
                revision = record.revision,
                state = state(record.revisionState),
                predecessorId = record.predecessorId,
                successorId = record.successorId,
            )
            override fun withMarks(record: EstimateSnapshotEntity, marks: RevisionMarks) =
                record.copy(
                    revision = marks.revision,
                    revisionState = marks.state.name,
                    predecessorId = marks.predecessorId,
                    successorId = marks.successorId,
                )
        }
}
