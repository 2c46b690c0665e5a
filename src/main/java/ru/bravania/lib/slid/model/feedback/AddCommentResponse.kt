/*
 * Wraps the AddComment found under the response's "desc" key; it is null when that key is absent.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slid.model.SlidResponse

data class AddCommentResponse(@SerializedName("desc")
                              val addComment: AddComment?) : SlidResponse
