/*
 * Maps one argument to a result chosen by an integer kind fixed at construction, so one class can
 * serve as many function values. Most kinds cast the argument to a room entity and return one
 * field: a permission flag, an id, or an id with a status prefix. Other kinds ignore the value and
 * return Unit, null, -1 or an empty list, or unpack a two-element list into a constructor call.
 */
package app.navigation

import room.permissions.CrewRolePermissionEntity
import room.schedule.CrewMemberEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity

/**
 * Single-argument function whose behaviour is selected by [kind]: entity field
 * selectors, prefixed time clock entry keys, no-op callbacks and saved-state restorers.
 */
class EntityFieldSelector(private val kind: Int) : (Any?) -> Any? {

    /**
     * Ignores both arguments and always builds kind 6.
     */
    constructor(kind: Int, owner: B.s_2) : this(6)

    /**
     * Casts to List<Int> check only that the value is a List, so a wrong element type fails later,
     * when that element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 28, negatives included, falls to else and reads timeClockEditCrew.
        return when (kind) {
            0 -> (arg as CrewRolePermissionEntity).catalogViewStores
            1 -> (arg as CrewRolePermissionEntity).timeClockViewOwn
            2 -> (arg as CrewRolePermissionEntity).timeClockViewCrew
            3 -> (arg as CrewRolePermissionEntity).crewManagementAccess
            4 -> {
                // The cast still runs, so a non-Int argument throws even though its value is
                // unused.
                arg as Int
                null
            }
            5 -> {
                // The list needs at least two elements; a shorter one throws
                // IndexOutOfBoundsException, and extras are ignored.
                val list = arg as List<Int>
                B.F_2(list[0], list[1])
            }
            6 -> {
                arg as D.x0_2
                Unit
            }
            7 -> {
                arg as String
                Unit
            }
            8 -> {
                arg as String
                Unit
            }
            9 -> (arg as StoreLocationEntity).id
            10 -> (arg as StoreChainEntity).id
            11 -> {
                val list = arg as List<Int>
                C.z_2(list[0], list[1])
            }
            12 -> {
                arg as Int
                emptyList<Any?>()
            }
            13 -> {
                arg as Int
                -1
            }
            14 -> {
                val list = arg as List<Any?>
                E.c_2(list[0] as Int, list[1] as Float, E.b_2(0, list))
            }
            15 -> (arg as TimeClockCategoryEntity).id
            // Kind 16 returns the same field as kind 2, as 26 does for 22 and 27 for 20.
            16 -> (arg as CrewRolePermissionEntity).timeClockViewCrew
            // An entry with id 42 yields "pending_42"; kinds 18 and 19 differ only in prefix.
            17 -> "pending_${(arg as TimeClockEntryEntity).id}"
            18 -> "adjusted_${(arg as TimeClockEntryEntity).id}"
            19 -> "flagged_${(arg as TimeClockEntryEntity).id}"
            20 -> (arg as TimeClockEntryEntity).id
            21 -> (arg as CrewMemberEntity).id
            22 -> (arg as CrewRolePermissionEntity).timeClockSubmitManual
            23 -> {
                arg as String
                Unit
            }
            24 -> {
                arg as String
                Unit
            }
            25 -> {
                arg as String
                Unit
            }
            26 -> (arg as CrewRolePermissionEntity).timeClockSubmitManual
            27 -> (arg as TimeClockEntryEntity).id
            28 -> (arg as CrewRolePermissionEntity).timeClockApproveCrew
            else -> (arg as CrewRolePermissionEntity).timeClockEditCrew
        }
    }
}
