/*
 * Shows the picked image attachments as a grid through ListAdapter, which compares submitted lists
 * with FeedbackAttachDiffUtil. Each cell inflates gridview_item and gets a
 * FeedbackAttachViewHolder that shares this adapter's single remove listener.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.databinding.GridviewItemBinding
import ru.bravania.app.feature.feedback.model.ImageAttachment

class FeedbackAttachAdapter(
    private val listener: FeedbackAttachListener
) : ListAdapter<ImageAttachment, FeedbackAttachViewHolder>(FeedbackAttachDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackAttachViewHolder {
        val binding = DataBindingUtil.inflate<GridviewItemBinding>(
            LayoutInflater.from(parent.context), R.layout.gridview_item, parent, false
        )

        return FeedbackAttachViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: FeedbackAttachViewHolder, position: Int) {
        // Reads the item from currentList, the list ListAdapter holds after the last submitted
        // diff is applied.
        val item = currentList[position]
        holder.bind(item)
    }
}
