/*
 * Packs many small selector and callback bodies into one class and picks the body by index; each
 * branch casts its argument to the type it expects and returns a key, text, flag or Unit.
 */
package app.pricing2

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import room.pricing.PricingItemEntity
import room.schedule.CrewAssignmentEntity
import room.schedule.CrewMemberEntity

import app.schedule.ui.EventDisplay

import kotlinx.serialization.json.JsonBuilder

import q.O_2
import b0.*

class SelectorLambda(val index: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = when (index) {
        0 -> (item as MatchResult).value.uppercase()
        1 -> (item as TagRegion).text
        2 -> (item as MatchResult).groupValues[2]
        3 -> (item as MatchResult).value.contains("$")
        // Joins the first letter of the zone name, an equals sign and the value; a zone named Sale
        // with value 2 gives S=2.
        4 -> (item as Map.Entry<*, *>).let { "${(it.key as TagZone).name[0]}=${it.value}" }
        5 -> Unit
        6 -> item as Float / 2f
        7 -> true
        8 -> Float.NaN
        9 -> true
        10 -> {
            val context = b0.s_2.u(item as b0.m0_2, LocalContext) as Context
            // Checks for the leanback system feature, which Android TV devices declare.
            val isTv = context.packageManager.hasSystemFeature("android.software.leanback")
            if (isTv) v.u_2.b else v.r_2.c
        }
        11 -> {
            v.b0_2.a
            Unit
        }
        12 -> true
        13 -> {
            // Yields false only for a non-null key whose a equals 2; a null key gives true.
            val key = item as J0.C_2?
            !(key != null && key.a == 2)
        }
        14 -> Unit
        15 -> true
        16 -> item
        17 -> (item as PricingItemEntity).id
        // Turns off encodeDefaults, so properties still at their default values are left out of
        // the output.
        18 -> {
            (item as JsonBuilder).encodeDefaults = false
            Unit
        }
        19 -> (item as EventDisplay).event.id
        20 -> (item as EventDisplay).event.id
        21 -> q.j_2.c(O_2.d(null, 3), O_2.e(null, 3))
        22 -> (item as CrewMemberEntity).id
        23 -> Unit
        24 -> (item as CrewAssignmentEntity).id
        25 -> (item as CrewAssignmentEntity).id
        26 -> (item as EventDisplay).event.id
        27 -> (item as EventDisplay).event.id
        28 -> Unit
        else -> {}
    }
}
