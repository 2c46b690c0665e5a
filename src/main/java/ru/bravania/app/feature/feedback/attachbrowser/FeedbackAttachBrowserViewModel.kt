/*
 * Loads a ticket by key and exposes its attachment contents as ItemUrl values, along with a
 * progress flag. Creating it starts a one-off fetch and a continuing observation, each stored with
 * add under its own id. The fetch only toggles progress, and the observation publishes the URLs
 * with the newest attachment first.
 */
package ru.bravania.app.feature.feedback.attachbrowser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

private const val TAG = "FeedbackAttachBrowserViewModel"

private const val ID_FETCH_TICKET = 1
private const val ID_OBSERVE_TICKET = 2

private fun List<String>.toUI(): List<ItemUrl> {
    return map { ItemUrl(it) }
}

class FeedbackAttachBrowserViewModel(
    private val key: String,
    private val feedbackInteractor: FeedbackInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private val urlsInternal: MutableLiveData<List<ItemUrl>> = MutableLiveData<List<ItemUrl>>().apply { value = emptyList() }


    private fun fetchTicket() {
        // The flag turns on when the fetch is subscribed and turns off in doFinally, which is
        // placed after observeOn so the reset runs on uiScheduler whether the fetch succeeds or
        // fails.
        add(ID_FETCH_TICKET, feedbackInteractor.fetchTicket(key)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                SLog.v(TAG, "[fetchTicket] completed")
            }, {
                SLog.e(TAG, "[fetchTicket] failed: %s", it)
            }))
    }

    private fun observeTicket() {
        // Attachments are sorted by created in descending order, so created values 5 and 9 come
        // out as 9 then 5, and then each content string becomes an ItemUrl.
        add(ID_OBSERVE_TICKET, feedbackInteractor.observeTicket(key, false)
            .map { it.attachments.sortedByDescending { attachment -> attachment.created } }
            .map { attachments -> attachments.map { it.content }.toUI() }
            .observeOn(uiScheduler)
            .subscribe({ urls ->
                SLog.v(TAG, "[observeTicket] urls: %s", urls)
                urlsInternal.value = urls
            }, {
                SLog.e(TAG, "[observeTicket] failed: %s", it)
            }))
    }


    val inProgress: LiveData<Boolean> = inProgressInternal
    val urls: LiveData<List<ItemUrl>> = urlsInternal

    init {
        // init comes after the LiveData fields, so both exist when doOnSubscribe writes progress
        // right away. Before the first result, observers see false and an empty list.
        fetchTicket()
        observeTicket()
    }
}
