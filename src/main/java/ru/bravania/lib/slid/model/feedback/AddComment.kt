/*
 * Models the result of adding a comment as Gson reads it: issue-style fields (summary,
 * description, reporter), the comment's own author and body, timestamps, and a nested Comment
 * under "botComment".
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every property is nullable, so a missing JSON key leaves null. How created and updated are
 * parsed into java.util.Date depends on the Gson instance's date settings.
 */
data class AddComment(@SerializedName("author")
                      val author: CommentUser?,

                      @SerializedName("id")
                      val id: String?,

                      @SerializedName("self")
                      val self: String?,

                      @SerializedName("summary")
                      val summary: String?,

                      @SerializedName("description")
                      val description: String?,

                      @SerializedName("reporter")
                      val reporter: CommentUser?,

                      @SerializedName("body")
                      val body: String?,

                      @SerializedName("created")
                      val created: Date?,

                      @SerializedName("updated")
                      val updated: Date?,

                      @SerializedName("botComment")
                      val botComment: Comment?)
