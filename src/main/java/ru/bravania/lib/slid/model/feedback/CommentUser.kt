/*
 * Identifies a comment author or reporter by key, name and display name.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * This type is shared by AddComment, Attachment and Comment, and every field may be null.
 */
data class CommentUser(@SerializedName("key")
                       val key: String?,

                       @SerializedName("name")
                       val name: String?,

                       @SerializedName("displayName")
                       val displayName: String?)
