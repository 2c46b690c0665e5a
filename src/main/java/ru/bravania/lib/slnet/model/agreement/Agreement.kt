/*
 * Gson model whose single boolean field maps to the JSON key "agreement".
 */
package ru.bravania.lib.slnet.model.agreement

import com.google.gson.annotations.SerializedName

data class Agreement(
    @SerializedName("agreement") val agreement: Boolean,
)
