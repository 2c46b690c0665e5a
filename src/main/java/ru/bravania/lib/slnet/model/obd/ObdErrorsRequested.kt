/*
 * Response that carries the raw CNTERR value as a nullable, mutable String.
 */
package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class ObdErrorsRequested (
        @SerializedName("CNTERR")
        var cnterr: String? = null
) : SlnetResponse()
