/*
 * Checks that a job id is not blank, and routes edge-effect pull calls by API level: on 31 and
 * above both methods delegate to G1.d_2, while below it getDistance reports 0.
 */
package app.util

import android.os.Build
import android.widget.EdgeEffect

object EdgeEffectCompat {
    @JvmStatic
    fun validateJobId(value: String) {
        require(!value.isBlank()) { "JobId cannot be blank" }
    }

    @JvmStatic
    fun getDistance(edgeEffect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            G1.d_2.b(edgeEffect)
        } else 0f
    }

    @JvmStatic
    fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            G1.d_2.c(edgeEffect, deltaDistance, displacement)
        } else {
            G1.c_2.a(edgeEffect, deltaDistance, displacement)
            // Below API 31 the G1.c_2 call's result is not used, and the full deltaDistance is
            // returned unchanged.
            deltaDistance
        }
    }
}
