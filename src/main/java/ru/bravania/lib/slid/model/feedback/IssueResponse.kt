/*
 * Wraps a single Issue found under the reply's "desc" key as a SlidResponse.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class IssueResponse(
    @SerializedName("desc")
    val issue: Issue?
) : SlidResponse
