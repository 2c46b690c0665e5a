package ru.bravania.lib.slid.model.app

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

/** Response object for get application code method */
data class GetAppCodeResponse(@SerializedName("desc") val appCode: AppCode?) : SlidResponse
