/*
 * Carries an optional minimum version string read from min_version.
 */
package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

data class Requirements(
    @SerializedName("min_version") val minVersion: String? = null
)
