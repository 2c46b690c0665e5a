/*
 * Callback that the inbox adapter passes to every row holder to report a tapped ticket.
 */
package ru.bravania.app.feature.feedback.inbox.adapter

import ru.bravania.app.feature.feedback.model.ItemTicket

interface TicketListener {
    fun onItemClick(item: ItemTicket)
}
