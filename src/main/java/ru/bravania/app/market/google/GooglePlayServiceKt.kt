/*
 * Reports whether Google Play services are usable on this device; only the status
 * ConnectionResult.SUCCESS gives true, and any other status gives false.
 */
@file:JvmName("GooglePlayServiceKt")

package ru.bravania.app.market.google

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGooglePlayServicesAvailable(): Boolean {
    val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
    return status == ConnectionResult.SUCCESS
}
