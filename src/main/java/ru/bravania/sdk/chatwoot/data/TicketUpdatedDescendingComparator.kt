/*
 * Orders tickets by updated, newest first, by passing the arguments to compareValues in swapped
 * order.
 */
package ru.bravania.sdk.chatwoot.data

import kotlin.comparisons.compareValues
import ru.bravania.sdk.feedback.domain.model.Ticket

class TicketUpdatedDescendingComparator : Comparator<Ticket> {

    override fun compare(o1: Ticket, o2: Ticket): Int = compareValues(o2.updated, o1.updated)

}
