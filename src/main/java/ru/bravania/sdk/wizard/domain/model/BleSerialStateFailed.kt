/*
 * The failed lookup state, holding an Error that Gson names error.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class BleSerialStateFailed(
    @SerializedName("error") val error: Error
) : BleSerialState()
