/*
 * Wraps the JSON "docs" array as a nullable list of Link entries, itself an SlnetResponse.
 */
package ru.bravania.lib.slnet.model.docs

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

data class Links(
        @SerializedName("docs") val links: List<Link>?): SlnetResponse()
