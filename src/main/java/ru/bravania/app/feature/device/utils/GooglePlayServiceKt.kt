/*
 * Extension that reports whether Google Play services are present and usable on this device, i.e.
 * the check returns SUCCESS.
 */
package ru.bravania.app.feature.device.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGooglePlayServicesAvailable() =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
