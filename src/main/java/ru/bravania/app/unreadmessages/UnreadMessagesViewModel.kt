package ru.bravania.app.unreadmessages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables
import ru.bravania.app.AppConfig
import ru.bravania.app.unreadmessages.model.UnreadMessageCount
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.feedback.domain.model.Ticket
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor

private const val TAG = "UnreadMessagesViewModel"

private const val ID_UNREAD = 1

/**
 * Counts what is unread while the user is signed in: support replies and news (each only where
 * its screen is shown) and unread reminders of the selected device. Signed out, every count is
 * zero. A failing source counts as nothing unread.
 */
class UnreadMessagesViewModel(
    private val authInteractor: AuthInteractor,
    private val newsInteractor: NewsInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val feedbackMessagesSource: FeedbackMessagesSource,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val unreadMsgCountInternal = MutableLiveData(UnreadMessageCount())
    val unreadMsgCount: LiveData<UnreadMessageCount> = unreadMsgCountInternal

    init {
        observeUnread()
    }

    private fun observeUnread() {
        add(
            ID_UNREAD,
            authInteractor.state
                .map { it is Authenticated }
                .distinctUntilChanged()
                .switchMap { authenticated ->
                    if (authenticated) {
                        Flowables.combineLatest(unreadFeedback(), unreadNews(), unreadReminders()) { feedback, news, reminders ->
                            UnreadMessageCount(feedback, news, reminders)
                        }
                    } else {
                        Flowable.just(UnreadMessageCount())
                    }
                }
                .observeOn(uiScheduler)
                .subscribe(
                    { count ->
                        SLog.v(TAG, "[observeUnread] count: %s", count)
                        unreadMsgCountInternal.value = count
                    },
                    { SLog.e(TAG, "[observeUnread] failed: %s", it) }
                )
        )
    }

    private fun unreadFeedback(): Flowable<Int> {
        if (!appConfig.uiConfig.feedbackVisible) {
            return Flowable.just(0)
        }
        val tickets = when (feedbackMessagesSource) {
            FeedbackMessagesSource.LOCAL -> feedbackInteractor.observeTickets().take(1)
            FeedbackMessagesSource.OBSERVE -> feedbackInteractor.searchTickets()
                .onErrorComplete()
                .andThen(feedbackInteractor.observeTickets())
        }
        return tickets
            .map { list -> list.count(Ticket::unread) }
            .onErrorReturnItem(0)
            .startWith(0)
    }

    private fun unreadNews(): Flowable<Int> {
        if (!appConfig.uiConfig.newsVisible) {
            return Flowable.just(0)
        }
        return newsInteractor.getUnreadNewsCount()
            .map { it.count }
            .onErrorReturnItem(0)
            .toFlowable()
            .startWith(0)
    }

    private fun unreadReminders(): Flowable<Boolean> =
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { (it as StateSelected).device.id }
            .distinctUntilChanged()
            .switchMap { deviceId -> remindersInteractor.hasUnreadReminders(deviceId).onErrorReturnItem(false) }
            .startWith(false)
}
