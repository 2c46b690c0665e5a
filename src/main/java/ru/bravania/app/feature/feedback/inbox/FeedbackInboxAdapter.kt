/*
 * Lists support tickets in a RecyclerView. setData submits a new list, which ListAdapter diffs
 * with FeedbackInboxDiffUtil, and each row is built from the adapter_ticket_item binding. The
 * optional TicketListener passed to the constructor is given to every view holder, which reports
 * row taps to it.
 */
package ru.bravania.app.feature.feedback.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.databinding.AdapterTicketItemBinding
import ru.bravania.app.feature.feedback.model.ItemTicket
import ru.bravania.app.ui.adapter.BindableAdapter

class FeedbackInboxAdapter(private val listener: TicketListener?): ListAdapter<ItemTicket, FeedbackInboxViewHolder>(FeedbackInboxDiffUtil()), BindableAdapter<List<ItemTicket>> {

    override fun setData(data: List<ItemTicket>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackInboxViewHolder {
        val itemBinding = DataBindingUtil.inflate<AdapterTicketItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_ticket_item,
            parent,
            false
        )
        // The listener is handed over at creation rather than at bind, so a holder keeps the same
        // listener however often it is rebound. A null listener means taps are ignored.
        return FeedbackInboxViewHolder(itemBinding, listener)
    }

    override fun onBindViewHolder(holder: FeedbackInboxViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

}
