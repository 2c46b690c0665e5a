/*
 * SlidResponse parsing its desc object into a ConfirmationState, with the key written inline
 * rather than as a constant.
 */
package ru.bravania.lib.slid.model.confirm

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class ConfirmationStateResponse(
    @SerializedName("desc") val state: ConfirmationState? = null
) : SlidResponse
