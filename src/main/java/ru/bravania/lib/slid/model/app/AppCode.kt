/*
 * Gson model holding an application code read from JSON field code.
 */
package ru.bravania.lib.slid.model.app

import com.google.gson.annotations.SerializedName

data class AppCode(@SerializedName("code") val value: String?)
