/*
 * Request body whose single required flag Gson writes under enabled.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class AutoStopRequest(@SerializedName("enabled") val enabled: Boolean)
