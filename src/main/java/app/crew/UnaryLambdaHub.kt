/*
 * Packs many one-argument functions into one Function1 class, where the selector fixed at
 * construction picks the branch on each invoke. Branches read or test a value from an entity or an
 * indexed Chronology, format a byte as two hex digits, set options on a builder, or only check the
 * argument's type. Any selector outside 0 through 28 falls through to configure a navigation
 * argument.
 */
package app.crew

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.repository.Chronology
import io.github.jan.supabase.storage.UploadOptionBuilder
import kotlinx.serialization.json.JsonBuilder
import room.customer.CustomerEntity
import room.finance.PurchaseEntity
import room.materials.InventoryMovementEntity
import room.materials.MaterialEntity
import room.permissions.CrewRolePermissionEntity
import room.permissions.SubCustomerAccessEntity

/** One-argument lambdas, picked by [selector]. */
class UnaryLambdaHub(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val selector = this.selector
        // Selector 0 is tested outside the when below and, like 1 to 3, returns one value read
        // from the permission entity.
        if (selector == 0) {
            val p = p1 as CrewRolePermissionEntity
            return p.jobViewTimeEntries
        }
        // This when has no else branch, so an unmatched selector does not return here but
        // continues to the code after it.
        when (selector) {
            1 -> {
                val p = p1 as CrewRolePermissionEntity
                return p.jobMarkMaterialPurchased
            }
            2 -> {
                val p = p1 as CrewRolePermissionEntity
                return p.catalogViewMaterials
            }
            3 -> {
                val p = p1 as CrewRolePermissionEntity
                return p.catalogEditMaterials
            }
            4 -> {
                // Only the cast runs: a null or non-String argument throws, and any String is
                // discarded with Unit returned. Selectors 5, 10, 12, 13 and 14 behave the same
                // way.
                p1 as String
                return Unit
            }
            5 -> {
                p1 as String
                return Unit
            }
            6 -> {
                val p = p1 as SubCustomerAccessEntity
                return p.id
            }
            7 -> {
                val p = p1 as CustomerEntity
                return p.id
            }
            8 -> {
                val builder = p1 as JsonBuilder
                // Only this flag is set here; other JsonBuilder settings keep whatever values the
                // builder already had.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            9 -> {
                val builder = p1 as JsonBuilder
                builder.prettyPrint = false
                return Unit
            }
            10 -> {
                p1 as String
                return Unit
            }
            11 -> {
                val p = p1 as MaterialEntity
                return p.id
            }
            12 -> {
                p1 as String
                return Unit
            }
            13 -> {
                p1 as String
                return Unit
            }
            14 -> {
                p1 as String
                return Unit
            }
            15 -> {
                val p = p1 as InventoryMovementEntity
                return p.id
            }
            16 -> {
                val p = p1 as MaterialEntity
                return p.id
            }
            // Kind 17 is a copy of Compose's text field value saver (its restore half), whose
            // classes are Compose's own; nothing here builds this kind, so it does nothing.
            17 -> return Unit
            18 -> {
                // %02x pads to two lowercase hex digits and formats a negative byte as its
                // unsigned value, so 10 gives 0a and -1 gives ff. Selectors 19, 20, 21 and 24
                // return the same result.
                return "%02x".format(p1 as Byte)
            }
            19 -> {
                return "%02x".format(p1 as Byte)
            }
            20 -> {
                return "%02x".format(p1 as Byte)
            }
            21 -> {
                return "%02x".format(p1 as Byte)
            }
            22 -> {
                val p = p1 as PurchaseEntity
                val approvedLineId = p.approvedLineId
                // This is true only when approvedLineId is non-null and not blank.
                return !(approvedLineId == null || approvedLineId.isBlank())
            }
            23 -> {
                val p = p1 as PurchaseEntity
                // True whenever invoicedAt holds any value, whatever that value is.
                return p.invoicedAt != null
            }
            24 -> {
                return "%02x".format(p1 as Byte)
            }
            25 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                return Unit
            }
            26 -> {
                val chronology = p1 as IndexedValue<*>
                // take keeps the first ten characters, or the whole string if it is shorter, so a
                // short eventIso does not throw. The cast throws if the indexed value is not a
                // Chronology.
                return (chronology.value as Chronology).eventIso.take(10)
            }
            27 -> {
                val p = p1 as IndexedValue<*>
                // The index of the IndexedValue is not read; only its value is used.
                return (p.value as Chronology).recordedAt
            }
            28 -> {
                val builder = p1 as UploadOptionBuilder
                // upsert is the only option changed; other upload options keep the builder's
                // existing values.
                builder.upsert = true
                return Unit
            }
        }
        // Nav argument: nullable, of the default type, with no default value.
        val navArgument = p1 as NavArgumentBuilder
        navArgument.type = NavType.StringType
        navArgument.nullable = true
        navArgument.defaultValue = null
        return Unit
    }
}
