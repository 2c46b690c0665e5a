/*
 * Shows the chat history as a list of comment bubbles. setData passes a new list to ListAdapter,
 * which diffs it with FeedbackChatDiffUtil. getItemViewType maps self comments to 0 and support or
 * bot comments to 1. onCreateViewHolder inflates the outgoing or incoming layout for that type,
 * and onBindViewHolder dispatches to the matching holder's bind. Both holder types share one
 * attachment listener.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.databinding.AdapterChatInItemBinding
import ru.bravania.app.feature.feedback.databinding.AdapterChatOutItemBinding
import ru.bravania.app.feature.feedback.model.ItemBotComment
import ru.bravania.app.feature.feedback.model.ItemComment
import ru.bravania.app.feature.feedback.model.ItemSelfComment
import ru.bravania.app.feature.feedback.model.ItemSupportComment
import ru.bravania.app.ui.adapter.BindableAdapter

class FeedbackChatAdapter(
    private val listener: FeedbackChatAttachmentListener
) : ListAdapter<ItemComment, RecyclerView.ViewHolder>(FeedbackChatDiffUtil()), BindableAdapter<List<ItemComment>> {

    /**
     * submitList computes the diff off the main thread, so currentList changes only after that
     * work finishes.
     */
    override fun setData(data: List<ItemComment>) {
        submitList(data)
    }

    // View type 0 is an outgoing message, 1 an incoming one
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<AdapterChatOutItemBinding>(layoutInflater,
                    R.layout.adapter_chat_out_item,
                    parent,
                    false)
                ChatOutViewHolder(binding, listener)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<AdapterChatInItemBinding>(layoutInflater,
                    R.layout.adapter_chat_in_item,
                    parent,
                    false)
                ChatInViewHolder(binding, listener)
            }
            else -> {
                // Throws IllegalStateException for any type other than 0 or 1, the only values
                // getItemViewType returns.
                error("unknown viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        // A holder of any other class matches no branch and is left unbound.
        when (holder) {
            is ChatInViewHolder -> holder.bind(item)
            is ChatOutViewHolder -> holder.bind(item)
        }
    }

    /**
     * The when has no else, so the compiler requires it to cover every subtype it is checked
     * against. A new comment subtype must be mapped here before this compiles.
     */
    override fun getItemViewType(position: Int): Int =
        when (currentList[position]) {
            is ItemSelfComment -> 0
            is ItemSupportComment, is ItemBotComment -> 1
        }

    /**
     * Made public and returns null for an out-of-range position, such as -1 or the list size,
     * instead of throwing.
     */
    public override fun getItem(position: Int): ItemComment? {
        return currentList.getOrNull(position)
    }
}
