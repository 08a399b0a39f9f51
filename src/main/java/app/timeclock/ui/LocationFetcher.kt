package app.timeclock.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager

/**
 * The device's last known position for a clock-out: GPS first, then the network fix, with the
 * first address line the geocoder gives for it. Callers check the location permission first.
 */
class LocationFetcher(private val context: Context) {

    class Fix(val latitude: Double, val longitude: Double, val address: String?)

    /** Null when there is no location service or no fix yet; the address stays null when none is found. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun fetch(): Fix? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: return null
        val address = try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            null
        }
        return Fix(location.latitude, location.longitude, address)
    }
}
