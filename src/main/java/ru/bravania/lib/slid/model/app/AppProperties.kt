/*
 * Gson model for the settings array, deserialized into a list of Properties entries.
 */
package ru.bravania.lib.slid.model.app

import com.google.gson.annotations.SerializedName

data class AppProperties(@SerializedName("settings") val properties: List<Properties>?)
