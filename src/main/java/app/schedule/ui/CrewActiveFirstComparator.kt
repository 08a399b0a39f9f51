package app.schedule.ui

import room.schedule.CrewMemberEntity

// Orders active crew members before all others.
class CrewActiveFirstComparator() : Comparator<CrewMemberEntity> {
    /**
     * false sorts before true, so exact "ACTIVE" comes first and all other statuses tie.
     */
    override fun compare(
        a: CrewMemberEntity,
        b: CrewMemberEntity
    ): Int = compareValues(a.status != "ACTIVE", b.status != "ACTIVE")
}
