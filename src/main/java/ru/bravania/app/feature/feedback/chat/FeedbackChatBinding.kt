/*
 * Data-binding adapter for the feedbackChatHeader attribute that sets a TextView to a localized
 * label naming the comment's author.
 */
package ru.bravania.app.feature.feedback.chat

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.model.ItemComment
import ru.bravania.app.feature.feedback.model.ItemUser

private const val EMPTY = ""

@BindingAdapter("feedbackChatHeader")
fun setFeedbackChatHeader(view: TextView, item: ItemComment) {
    // Self and Support map to string resources. None yields an empty string, so the TextView stays
    // visible but blank.
    val replyAuthor = when (val author = item.author) {
        is ItemUser.Self -> view.context.resources.getString(R.string.me)
        is ItemUser.Support -> view.context.resources.getString(R.string.support)
        ItemUser.None -> EMPTY
    }
    view.text = replyAuthor
}
