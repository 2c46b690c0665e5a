/*
 * Holds one ticket row. bind stores the ticket both for the layout's binding variable and for the
 * click handler, which reports the last bound ticket to the listener.
 */
package ru.bravania.app.feature.feedback.inbox

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.feedback.databinding.AdapterTicketItemBinding
import ru.bravania.app.feature.feedback.model.ItemTicket

class FeedbackInboxViewHolder(private val binding: AdapterTicketItemBinding, listener: TicketListener?): RecyclerView.ViewHolder(binding.root) {

    private var item: ItemTicket? = null

    init {
        itemView.setOnClickListener {
            // The field is read once into a local, so the null check and the call see the same
            // value. Taps before the first bind do nothing.
            val target = item
            if (target != null) {
                listener?.onItemClick(target)
            }
        }
    }

    fun bind(item: ItemTicket) {
        this.item = item
        binding.item = item
    }

}
