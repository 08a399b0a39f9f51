/*
 * Holds one row of cut-list display settings per account in cutlist_settings, keyed by accountId.
 */
package room.cutlist

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "cutlist_settings")
data class CutListSettingsEntity(
    @PrimaryKey val accountId : String,
    val measurementMode : String,
    val maxDenominator  : Int,
    val showHairFlags   : Boolean
)
