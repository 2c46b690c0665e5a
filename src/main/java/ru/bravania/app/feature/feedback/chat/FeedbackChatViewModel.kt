/*
 * Backs the feedback chat screen. On creation it subscribes to the ticket for key and publishes
 * its comments, mapped for display, through comments. fetchTicket only starts a load and toggles
 * inProgress, so new comments arrive through the observe stream. Attachment clicks go to the
 * navigator with the same key.
 */
package ru.bravania.app.feature.feedback.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import kotlin.collections.emptyList
import ru.bravania.app.feature.feedback.model.ItemComment
import ru.bravania.app.feature.feedback.model.mapCommentsToView
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

/**
 * ViewModel for Chat - contains logic for:
 * 1) loading comments
 * 2) обрабатывает клик по вложению
 */
class FeedbackChatViewModel(
		private val key: String,
		private val feedbackInteractor: FeedbackInteractor,
		private val navigator: FeedbackFeatureNavigator,
		private val uiScheduler: Scheduler
) : BaseViewModel() {

	/** Indicates when load comments request processing. */
	private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
	val inProgress: LiveData<Boolean> = inProgressInternal

	/** Актуальный список комментариев. */
	private val commentsInternal = MutableLiveData<List<ItemComment>>().apply { value = emptyList() }
	val comments: LiveData<List<ItemComment>> = commentsInternal

	/**
	 * Started from init so the comment list is live from construction, before any call to
	 * fetchTicket.
	 */
	init {
		observeTicket()
	}

	/**
	 * Load ticket comments.
	 */
	fun fetchTicket() {
		// Both doOnSubscribe steps run on the subscribing thread, because observeOn moves only
		// downstream signals. doFinally resets inProgress on completion, error or disposal.
		add(ID_LOAD_COMMENTS, feedbackInteractor.fetchTicket(key)
				.doOnSubscribe { SLog.v(TAG, "[fetchTicket] no args") }
				.observeOn(uiScheduler)
				.doOnSubscribe { inProgressInternal.setDistinctValue(true) }
				.doFinally { inProgressInternal.setDistinctValue(false) }
				.subscribe({
					SLog.v(TAG, "[fetchTicket] completed")
				}, { e ->
					SLog.e(TAG, "[fetchTicket] failed: %s", e)
				}))
	}

	/**
	 * Observe ticket by key.
	 */
	private fun observeTicket() {
		// Comments are mapped to view items before observeOn, so only the finished list is
		// delivered on uiScheduler.
		add(ID_OBSERVE_TICKET, feedbackInteractor.observeTicket(key, true)
				.map { it.comments.mapCommentsToView() }
				.observeOn(uiScheduler)
				.doOnNext { items -> SLog.v(TAG, "[observeTicket] onNext: %s", items) }
				.subscribe({ items ->
					SLog.v(TAG, "[observeTicket] succeed: %s", items)
					// Each emission replaces the whole list instead of merging with the previous
					// one.
					commentsInternal.value = items
				}, { e ->
					SLog.e(TAG, "[observeTicket] failed: %s", e)
				}))
	}

	/**
	 * Passes the clicked url along with key; attachmentsClick below passes key alone.
	 */
	fun attachmentClick(url: String) {
		navigator.navigateToAttach(key, url)
	}

	fun attachmentsClick() {
		navigator.navigateToAttach(key)
	}

}

private const val TAG = "FeedbackChatViewModel"

/**
 * IDs under which the two subscriptions are registered with add.
 */
private const val ID_LOAD_COMMENTS = 1
private const val ID_OBSERVE_TICKET = 2
