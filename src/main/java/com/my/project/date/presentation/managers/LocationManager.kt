/*
 * Asks three system providers for their cached fixes and gives the coordinates of the most recent
 * one to the callback synchronously. No fresh updates are requested, so a device with no cached
 * fix gets no callback. hasPermission gates the lookup, and callers can also use it.
 */
package com.my.project.date.presentation.managers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat

/**
 * The device's last known location, the newest one of the gps, network and passive providers.
 */
class LocationManager(private val context: Context) {

    private val systemLocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    // Calls onLocation at once with the newest fix; nothing happens without a permission or a fix
    @SuppressLint("MissingPermission")
    fun getLastLocation(onLocation: (latitude: Double, longitude: Double) -> Unit) {
        if (!hasPermission()) return
        // mapNotNull drops providers without a fix, then maxByOrNull takes the latest time. For
        // example, a gps fix at 1000 and a network fix at 5000 gives the network fix.
        val newest = PROVIDERS.mapNotNull { provider ->
            try {
                systemLocationManager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            } catch (e: IllegalArgumentException) {
                // The provider does not exist on this device
                null
            }
        }.maxByOrNull(Location::getTime) ?: return
        onLocation(newest.latitude, newest.longitude)
    }

    /**
     * Either fine or coarse permission is enough; with coarse only, fixes come back less precise.
     */
    fun hasPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    private companion object {
        val PROVIDERS = listOf(
            android.location.LocationManager.GPS_PROVIDER,
            android.location.LocationManager.NETWORK_PROVIDER,
            android.location.LocationManager.PASSIVE_PROVIDER
        )
    }
}
