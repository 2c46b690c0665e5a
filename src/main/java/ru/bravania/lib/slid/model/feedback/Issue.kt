/*
 * Models one feedback issue as Gson reads it from JSON, with each property bound to the key of the
 * same name; every field is nullable, so a missing key yields null.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * created and updated are read as Date values, so their text must match the date format of the
 * Gson instance that parses them.
 */
data class Issue(
    @SerializedName("id")
    val id: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("self")
    val self: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("reporter")
    val reporter: CommentUser?,
    @SerializedName("created")
    val created: Date?,
    @SerializedName("updated")
    val updated: Date?,
    @SerializedName("attachments")
    val attachments: List<Attachment>?,
    @SerializedName("comments")
    val comments: List<Comment>?
)
