/*
 * Request body whose search text Gson writes under the "letters" key.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class InstallerSearchData(
    @SerializedName("letters") val searchRequest: String
)
