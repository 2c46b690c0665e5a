package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

/**
 * The value chosen for an option's modifier, as ModifierResponse reports it.
 */
data class SmartComfortOptionModifierRequest(
    @SerializedName("value")
    val value: Int
)
