/*
 * Holds one comment: who wrote it, its text, and when it was created and last updated.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * AddComment reuses this type for its botComment field.
 */
data class Comment(@SerializedName("author")
                   val author: CommentUser?,

                   @SerializedName("body")
                   val body: String?,

                   @SerializedName("created")
                   val created: Date?,

                   @SerializedName("updated")
                   val updated: Date?)
