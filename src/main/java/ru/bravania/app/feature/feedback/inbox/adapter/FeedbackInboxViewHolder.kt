/*
 * Holds one inbox ticket row. bind stores the ticket and pushes it into the layout binding. The
 * click listener is set only once, at construction, and reads the stored ticket, so a recycled
 * holder reports the ticket it is showing now.
 */
package ru.bravania.app.feature.feedback.inbox.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.feedback.databinding.AdapterTicketItemBinding
import ru.bravania.app.feature.feedback.model.ItemTicket

class FeedbackInboxViewHolder internal constructor(
    private val binding: AdapterTicketItemBinding,
    listener: TicketListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemTicket? = null

    init {
        itemView.setOnClickListener {
            // A click that arrives before the first bind is ignored.
            val item = this.item ?: return@setOnClickListener
            listener?.onItemClick(item)
        }
    }

    fun bind(item: ItemTicket) {
        this.item = item
        binding.item = item
    }

}
