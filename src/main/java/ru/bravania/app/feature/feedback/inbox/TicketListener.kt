/*
 * Callback through which inbox view holders report a tapped ticket.
 */
package ru.bravania.app.feature.feedback.inbox

import ru.bravania.app.feature.feedback.model.ItemTicket

interface TicketListener {

    fun onItemClick(item: ItemTicket)

}
