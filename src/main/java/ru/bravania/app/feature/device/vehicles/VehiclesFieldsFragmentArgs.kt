/*
 * Holds the device id passed to VehiclesFieldsFragment and converts it to and from a Bundle under
 * the key device_id.
 */
package ru.bravania.app.feature.device.vehicles

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavArgs

data class VehiclesFieldsFragmentArgs(
    val deviceId:Long = -1L
) : NavArgs {
    @SuppressLint("DefaultLocale")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("device_id", this.deviceId)
        return __result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehiclesFieldsFragmentArgs {
            bundle.classLoader = VehiclesFieldsFragmentArgs::class.java.classLoader
            val __deviceId : Long
            if (bundle.containsKey("device_id")) {
                __deviceId = bundle.getLong("device_id")
            } else {
                // A missing key falls back to -1, which the fragment's onCreate check rejects.
                __deviceId = -1L
            }
            return VehiclesFieldsFragmentArgs(__deviceId)
        }
    }
}
