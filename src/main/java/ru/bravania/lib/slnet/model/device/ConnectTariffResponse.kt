/*
 * Wraps a tariff connection reply: a numeric code and text, plus a ConnectTariffResult that
 * arrives under either result or error.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ConnectTariffResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("codestring") val codestring: String? = null,
    @SerializedName("result") val result: ConnectTariffResult? = null,
    @SerializedName("error") val errorResult: ConnectTariffResult? = null
)
