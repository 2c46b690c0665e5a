/*
 * View form of an attachment, built in mapAttachmentsToView from the mapped author and the content
 * and thumbnail strings.
 */
package ru.bravania.app.feature.feedback.model

data class ItemAttachment(
    val author: ItemUser,
    val content: String,
    val thumbnail: String
)
