/*
 * Shows ItemTicket rows in a RecyclerView. setData hands each new list to ListAdapter, which diffs
 * it against the previous one with FeedbackInboxDiffUtil and updates only the rows that changed.
 * Every holder inflates adapter_ticket_item through data binding and gets the same listener passed
 * to the constructor.
 */
package ru.bravania.app.feature.feedback.inbox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.databinding.AdapterTicketItemBinding
import ru.bravania.app.feature.feedback.model.ItemTicket
import ru.bravania.app.ui.adapter.BindableAdapter

internal class FeedbackInboxAdapter(
    private val listener: TicketListener?
) : ListAdapter<ItemTicket, FeedbackInboxViewHolder>(FeedbackInboxDiffUtil()),
    BindableAdapter<List<ItemTicket>> {

    /**
     * Lets generic binding code push a list into the adapter without knowing it is a ListAdapter.
     */
    override fun setData(data: List<ItemTicket>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackInboxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AdapterTicketItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.adapter_ticket_item,
            parent,
            false
        )
        return FeedbackInboxViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: FeedbackInboxViewHolder, position: Int) {
        // currentList is the list that submitList last committed, so position indexes the same
        // data the diff was run on.
        holder.bind(currentList[position])
    }

}
