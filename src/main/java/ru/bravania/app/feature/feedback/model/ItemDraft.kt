/*
 * Draft view state; Parcelize generates the Parcelable code, so a draft can be stored in a Bundle
 * such as saved instance state.
 */
package ru.bravania.app.feature.feedback.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

private const val EMPTY = ""

@Parcelize
data class ItemDraft(
    val text: String,
    val attachments: List<String>
) : Parcelable {
    /**
     * Shared draft with no text and no attachments.
     */
    companion object {
        val empty = ItemDraft(
            EMPTY,
            emptyList()
        )
    }
}
