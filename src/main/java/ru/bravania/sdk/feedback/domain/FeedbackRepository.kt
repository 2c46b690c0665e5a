package ru.bravania.sdk.feedback.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.util.Date
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.Ticket

/**
 * One support channel's tickets. The session callbacks let a channel start or stop its own
 * connection with the user's session.
 */
interface FeedbackRepository : SessionListener {

    fun getLastUpdatedMessageDate(): Maybe<Date>

    fun setLastUpdatedMessageDate(date: Date): Completable

    /**
     * Loads the user's tickets into the list that observeTickets emits.
     */
    fun searchTickets(): Single<List<Ticket>>

    fun searchTicketsLocal(): Single<List<Ticket>>

    fun fetchTicket(key: String): Completable

    /**
     * Emits the new ticket's key.
     */
    fun create(summary: String, comment: String, attachments: List<File>): Single<String>

    fun reply(key: String, body: String, attachments: List<File>): Completable

    fun observeTickets(): Flowable<List<Ticket>>

    fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket>

    fun setTicketDraft(key: String, draft: Draft): Completable
}
