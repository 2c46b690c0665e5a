/*
 * Diff rules for attachment browser pages; every change is reported with the single None payload.
 */
package ru.bravania.app.feature.feedback.attachbrowser.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl

class FeedbackAttachBrowserDiffUtil : DiffUtil.ItemCallback<ItemUrl>() {

    // A page is identified by its url alone.
    override fun areItemsTheSame(oldItem: ItemUrl, newItem: ItemUrl): Boolean =
        oldItem.url == newItem.url

    /**
     * ItemUrl holds only url, so this is true exactly when the items are the same.
     */
    override fun areContentsTheSame(oldItem: ItemUrl, newItem: ItemUrl): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemUrl, newItem: ItemUrl): FeedbackAttachBrowserPayload =
        FeedbackAttachBrowserPayload.None
}
