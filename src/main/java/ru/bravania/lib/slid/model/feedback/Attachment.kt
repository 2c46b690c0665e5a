/*
 * Describes one file attached to feedback: its author, content and thumbnail strings, MIME type,
 * creation time and size.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Any field missing from the JSON stays null. Gson rejects a size value outside Int range.
 */
data class Attachment(@SerializedName("author")
                      val author: CommentUser?,

                      @SerializedName("content")
                      val content: String?,

                      @SerializedName("thumbnail")
                      val thumbnail: String?,

                      @SerializedName("mimeType")
                      val mimeType: String?,

                      @SerializedName("created")
                      val created: Date?,

                      @SerializedName("size")
                      val size: Int?)
