/*
 * Wraps an Issues object under "desc" as a SlidResponse, so a list reply nests desc, then issues.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class IssuesResponse(
    @SerializedName("desc")
    val issues: Issues?
) : SlidResponse
