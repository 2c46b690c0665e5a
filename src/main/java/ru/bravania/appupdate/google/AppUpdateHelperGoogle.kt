/*
 * Reports whether Google Play services are usable on this device.
 */
package ru.bravania.appupdate.google

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGoogleServicesAvailable(): Boolean {
    val googleApi = GoogleApiAvailability.getInstance()
    // Any status other than SUCCESS, such as missing or outdated services, counts as unavailable.
    return googleApi.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}
