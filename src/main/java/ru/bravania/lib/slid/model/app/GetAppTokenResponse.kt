/*
 * SlidResponse whose desc JSON object is deserialized into AppToken, or null if absent.
 */
package ru.bravania.lib.slid.model.app

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class GetAppTokenResponse(@SerializedName("desc") val appToken: AppToken?) : SlidResponse
