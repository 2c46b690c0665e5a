package ru.bravania.sdk.feedback.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.util.Date
import ru.bravania.sdk.feedback.domain.model.Draft
import ru.bravania.sdk.feedback.domain.model.Ticket

/**
 * Support tickets of the user, through whichever channel serves them. In demo mode the calls
 * fail with DemoFeedbackException.
 */
interface FeedbackInteractor {

    /**
     * When the user last wrote to support; empty if they never did.
     */
    val lastUpdatedMessageDate: Maybe<Date>

    fun searchTickets(): Completable

    fun observeTickets(): Flowable<List<Ticket>>

    fun fetchTicket(key: String): Completable

    fun observeTicket(key: String, autoUpdate: Boolean): Flowable<Ticket>

    /**
     * Opens a ticket with the description as its first message and the logs attached; emits the
     * new ticket's key.
     */
    fun create(subject: String, description: String, logs: List<File>): Single<String>

    fun reply(key: String, body: String, attachments: List<File>): Completable

    fun setTicketDraft(key: String, draft: Draft): Completable
}
