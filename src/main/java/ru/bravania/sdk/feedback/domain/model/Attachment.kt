/*
 * Holds one attachment's author, content and thumbnail strings, MIME type, creation time and
 * integer size.
 */
package ru.bravania.sdk.feedback.domain.model

import java.util.Date

data class Attachment(
        val author: User,
        val content: String,
        val thumbnail: String,
        val mimeType: String,
        val created: Date,
        val size: Int
)
