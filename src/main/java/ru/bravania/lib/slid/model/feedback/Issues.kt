/*
 * Holds the issue list read from the JSON "issues" array, or null if that key is absent.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

data class Issues(
    @SerializedName("issues")
    val issues: List<Issue>?
)
