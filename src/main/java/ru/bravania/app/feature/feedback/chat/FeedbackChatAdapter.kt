/*
 * Shows chat comments in a RecyclerView. A caller hands a list to setData, and ListAdapter diffs
 * it against the current list with FeedbackChatDiffUtil before dispatching row changes. Each row
 * inflates the adapter_chat_item data-binding layout and gets its ItemComment through the view
 * holder's bind.
 */
package ru.bravania.app.feature.feedback.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.databinding.AdapterChatItemBinding
import ru.bravania.app.feature.feedback.model.ItemComment
import ru.bravania.app.ui.adapter.BindableAdapter

class FeedbackChatAdapter(): ListAdapter<ItemComment, FeedbackChatViewHolder>(FeedbackChatDiffUtil()), BindableAdapter<List<ItemComment>> {

    /**
     * Untyped entry point for callers that only have Any?. The unchecked cast checks only that
     * data is a List, not its element type. A null or non-list value throws here instead of
     * clearing the list.
     */
    fun setData(data: Any?) {
        setData(data as List<ItemComment>)
    }

    override fun setData(data: List<ItemComment>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackChatViewHolder {
        val itemBinding = DataBindingUtil.inflate<AdapterChatItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_chat_item,
            parent,
            false
        )
        return FeedbackChatViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: FeedbackChatViewHolder, position: Int) {
        // currentList is the list last committed by submitList, so position always indexes data
        // the adapter has already dispatched.
        val item = currentList[position]
        holder.bind(item)
    }

}
