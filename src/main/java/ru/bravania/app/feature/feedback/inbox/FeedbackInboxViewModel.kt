/*
 * Drives the feedback inbox screen. On creation it starts a ticket search and subscribes to the
 * ticket stream. Each emitted list is mapped into view items that carry the user's avatar URL,
 * which is fetched from the profile and then reused. Progress and the mapped list are exposed as
 * LiveData, failures as ErrorResult events on command, and click handlers forward to the
 * navigator.
 */
package ru.bravania.app.feature.feedback.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Locale

import ru.bravania.app.feature.feedback.model.ItemTicket
import ru.bravania.app.feature.feedback.model.mapAttachmentsToView
import ru.bravania.app.feature.feedback.model.mapCommentsToView
import ru.bravania.app.feature.feedback.model.mapToView
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.feedback.domain.exception.DemoFeedbackException
import ru.bravania.sdk.feedback.domain.model.Ticket
import ru.bravania.sdk.profile.domain.ProfileInteractor

internal class FeedbackInboxViewModel(
    private val feedbackInteractor: FeedbackInteractor,
    private val profileInteractor: ProfileInteractor,
    private val navigator: FeedbackFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * True only while a search is running: it is set on subscribe and cleared in doFinally, so it
     * resets on success, on error and on disposal.
     */
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData(false)
    private val ticketsInternal: MutableLiveData<List<ItemTicket>> = MutableLiveData(listOf())
    /**
     * Cached avatar URL. While it is null or empty, each ticket emission goes through a profile
     * request instead of being mapped directly.
     */
    private val avatarIdInternal: MutableLiveData<String> = MutableLiveData(EMPTY)
    /**
     * Used only inside mapTicketsToItems, which runs after observeOn(uiScheduler), so formatting
     * happens on that scheduler. The output is day, month and four-digit year joined by dots.
     */
    private val fullFormatDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    val inProgress: LiveData<Boolean> = inProgressInternal
    val tickets: LiveData<List<ItemTicket>> = ticketsInternal

    /**
     * Error events for the view: DemoException when the cause is a DemoFeedbackException, Failed
     * for any other throwable.
     */
    val command: SingleLiveEvent<ErrorResult> = SingleLiveEvent()

    init {
        // The search is started before the stream subscription; the list the view shows is filled
        // only from observeTickets.
        searchTickets()
        observeTickets()
    }

    /**
     * Public so the view can run the search again. A successful result is only logged, and
     * ticketsInternal is not touched here.
     */
    fun searchTickets() {
        add(ID_SEARCH_TICKETS, feedbackInteractor.searchTickets()
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[searchTickets] no args") }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.v(TAG, "[searchTickets] completed") },
                { SLog.e(TAG, "[searchTickets] failed: %s", it)
                    command.value = if (it is DemoFeedbackException) ErrorResult.DemoException else ErrorResult.Failed
                }
            )
        )
    }

    /**
     * Keeps the shown list in step with the interactor's ticket stream, adding the avatar URL to
     * every emitted list before publishing it.
     */
    private fun observeTickets() {
        add(ID_OBSERVE_TICKETS, feedbackInteractor.observeTickets()
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[observeTickets] onNext: %s", it) }
            .doOnError { SLog.e(TAG, "[observeTickets] failed: %s", it) }
            .subscribe(
                { tickets ->
                    if (avatarIdInternal.value.isNullOrEmpty()) {
                        // The emitted list is passed along and mapped once the URL arrives.
                        // Another emission that comes before then starts one more profile request.
                        getProfileAvatarUrl(tickets)
                    } else {
                        // The !! holds because this branch runs only when the value is neither
                        // null nor empty.
                        ticketsInternal.value = mapTicketsToItems(tickets, avatarIdInternal.value!!)
                    }
                },
                {
                    command.value = if (it is DemoFeedbackException) ErrorResult.DemoException else ErrorResult.Failed
                }
            )
        )
    }

    /**
     * Stores the URL before mapping, so the next ticket emission takes the cached branch in
     * observeTickets.
     */
    private fun getProfileAvatarUrl(tickets: List<Ticket>) {
        add(ID_OBSERVE_PROFILE_AVATAR, profileInteractor.getAvatarUrl()
            .observeOn(uiScheduler)
            .doOnError { SLog.e(TAG, "[getProfileAvatarUrl] failed: %s", it) }
            .subscribe(
                { url ->
                    avatarIdInternal.setDistinctValue(url)
                    ticketsInternal.value = mapTicketsToItems(tickets, url)
                },
                { command.value = if (it is DemoFeedbackException) ErrorResult.DemoException else ErrorResult.Failed }
            )
        )
    }

    /**
     * Maps each Ticket to one item and keeps the order. Every item gets the same avatarUrl, and
     * only created is reformatted, while updated passes through unchanged.
     */
    private fun mapTicketsToItems(tickets: List<Ticket>, avatarUrl: String): List<ItemTicket> {
        return tickets.map {
            ItemTicket(
                it.key,
                it.summary,
                it.description,
                it.reporter.mapToView(),
                fullFormatDate.format(it.created) ?: EMPTY,
                it.updated,
                it.attachments.mapAttachmentsToView(),
                it.draft.mapToView(),
                it.comments.mapCommentsToView(),
                it.id,
                it.self,
                it.unread,
                avatarUrl
            )
        }
    }

    /**
     * Opens the chat for this ticket by its key, passing the summary and draft along.
     */
    fun onTicketClick(itemTicket: ItemTicket) {
        navigator.navigateToChat(itemTicket.key, itemTicket.summary, itemTicket.draft)
    }

    fun onLogSettingsClick() {
        navigator.navigateToLogSettings()
    }

    fun onComposeClick() {
        navigator.navigateToCompose()
    }
}

private const val TAG = "FeedbackInboxViewModel"
private const val EMPTY = ""

private const val ID_SEARCH_TICKETS = 1
private const val ID_OBSERVE_TICKETS = 2
private const val ID_OBSERVE_PROFILE_AVATAR = 3
