/*
 * Response wrapping a Hashes object read from the "hashes" key, extending the shared SlnetResponse
 * base.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class GetFileHashesResponse(
    @SerializedName("hashes")
    val hashes: Hashes? = null
) : SlnetResponse()
