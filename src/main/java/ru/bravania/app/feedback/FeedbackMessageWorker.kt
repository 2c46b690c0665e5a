/*
 * Runs as a background job that checks for support replies to the user's feedback tickets.
 * createWork zips the configured reply window with the date of the last updated cached message. If
 * that date is older than the window, the job cancels its periodic work. Otherwise it refreshes
 * the tickets, reads one snapshot and may show a notification. After that snapshot, the periodic
 * work is cancelled unless some ticket still ends with a self-sent or bot comment. Errors are
 * logged and then passed on, so Result.success() is emitted only when the chosen branch completes.
 */
package ru.bravania.app.feedback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.app.R
import ru.bravania.app.feature.feedbackComponentIntent
import ru.bravania.app.getAppComponent
import ru.bravania.app.util.defaultPendingIntentFlag
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.sdk.featureconfig.domain.model.FeatureConfig
import ru.bravania.sdk.featureconfig.domain.model.FeedbackReplyTime
import ru.bravania.sdk.feedback.domain.model.BotComment
import ru.bravania.sdk.feedback.domain.model.SelfComment
import ru.bravania.sdk.feedback.domain.model.Ticket

private const val TAG = "FeedbackMessageWorker"
private const val DEFAULT_REPLY_TIME_MILLIS = 86400000

private const val FEEDBACK_CHANNEL_ID = "id_feedback"
/**
 * The id is fixed, so each new notification replaces the one already shown instead of stacking.
 */
private const val FEEDBACK_NOTIFICATION_ID = 8002

private const val REQUEST_CODE_FEEDBACK = 1

class FeedbackMessageWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    private val feedbackInteractor by lazy {
        applicationContext.getAppComponent().feedbackInteractor
    }

    private val featureConfigInteractor by lazy {
        applicationContext.getAppComponent().featureConfigInteractor
    }

    private val timeProvider by lazy {
        applicationContext.getAppComponent().timeProvider
    }

    private val feedbackManager by lazy {
        applicationContext.getAppComponent().feedbackManager
    }

    private val notificationManager by lazy {
        NotificationManagerCompat.from(applicationContext)
    }

    override fun createWork(): Single<Result> {
        SLog.v(TAG, "[createWork] no args")
        // zipWith waits for both values. If there are no cached tickets, the date Single fails
        // with NoCachedTicketsException, and the work fails without checking the server.
        return getFeedbackReplyTimeInterval().zipWith(getLastUpdatedMessageDate())
            .flatMapCompletable { (replyTimeInterval, lastUpdatedMessageDate) ->
                if (lastUpdatedMessageDate.isReplyTimePassed(replyTimeInterval)) {
                    onReplyTimePassed()
                } else {
                    searchTickets()
                }
            }
            .doOnComplete { SLog.v(TAG, "[createWork] completed") }
            .doOnError { SLog.e(TAG, "[createWork] failed: %s", it) }
            .andThen(Single.just(Result.success()))
    }

    /**
     * Uses whole minutes, truncated, and a strict comparison. For example, 90.5 minutes since the
     * last message gives 90, which is more than a 60-minute window, so the time has passed. With
     * exactly 60 minutes, it has not.
     */
    private fun Date.isReplyTimePassed(replyTimeInterval: Int): Boolean {
        val elapsedTime = TimeUnit.MILLISECONDS.toMinutes(timeProvider.now - time)
        return elapsedTime > replyTimeInterval
    }


    private fun getFeedbackReplyTimeInterval(): Single<Int> {
        // The cast sits before onErrorReturn, so a config of another type also falls back to the
        // default window.
        return featureConfigInteractor.fetchFeatureConfig(FeatureConfig.FEEDBACK_REPLY_TIME)
            .map { it as FeedbackReplyTime }
            .map { it.minutes }
            .onErrorReturn {
                TimeUnit.MILLISECONDS.toMinutes(DEFAULT_REPLY_TIME_MILLIS.toLong()).toInt()
            }
            .doOnSuccess {
                SLog.v(TAG, "[getFeedbackReplyTimeInterval] succeed: %s", it)
            }
            .doOnError {
                SLog.e(TAG, "[getFeedbackReplyTimeInterval] failed: %s", it)
            }
    }

    private fun getLastUpdatedMessageDate(): Single<Date> {
        // An empty result becomes an error here, so createWork always gets a date or fails.
        return feedbackInteractor.lastUpdatedMessageDate
            .switchIfEmpty(Single.error(NoCachedTicketsException()))
            .doOnSuccess {
                SLog.v(TAG, "[getLastUpdatedMessageDate] succeed: %s", it)
            }
            .doOnError {
                SLog.e(TAG, "[getLastUpdatedMessageDate] failed: %s", it)
            }
    }

    private fun searchTickets(): Completable {
        // The refresh must complete before the ticket stream is read. take(1) keeps only the first
        // snapshot after it. If the stream completes without emitting, singleOrError fails.
        return feedbackInteractor.searchTickets()
            .andThen(feedbackInteractor.observeTickets().take(1).singleOrError())
            .doOnSuccess {
                SLog.v(TAG, "[searchTickets] succeed: [%s]", it.size)
            }
            .doOnError {
                SLog.e(TAG, "[searchTickets] failed: %s", it)
            }
            .doOnSuccess {
                handleTickets(it)
            }
            .ignoreElement()
    }

    private fun onReplyTimePassed(): Completable {
        SLog.v(TAG, "[onReplyTimePassed] no args")
        // Only stops future periodic runs; the current run still completes successfully.
        feedbackManager.cancelPeriodicWork()
        return Completable.complete()
    }

    /**
     * A notification is shown whenever there are unread, unnotified messages. In both branches,
     * polling continues only while some ticket's last comment is a self or bot comment, which
     * means a reply is still awaited.
     */
    private fun handleTickets(tickets: List<Ticket>) {
        if (tickets.hasUnreadMessages) {
            showNotification()
            if (tickets.hasLastSelfSentMessages) {
                SLog.v(TAG, "[handleTickets] has unread messages; has self-sent messages")
            } else {
                SLog.v(TAG, "[handleTickets] has unread messages; no self-sent messages")
                feedbackManager.cancelPeriodicWork()
            }
        } else {
            if (tickets.hasLastSelfSentMessages) {
                SLog.v(TAG, "[handleTickets] no unread messages; has self-sent messages")
            } else {
                SLog.v(TAG, "[handleTickets] no unread messages; no self-sent-messages")
                feedbackManager.cancelPeriodicWork()
            }
        }
    }


    private fun showNotification() {
        SLog.v(TAG, "[showNotification] no args")
        applicationContext.createNewMessageNotificationChannel()
        notificationManager.notify(FEEDBACK_NOTIFICATION_ID, applicationContext.buildNotification())
    }

    private fun Context.createNewMessageNotificationChannel() {
        // Notification channels exist only from API 26, so older devices post to the channel id
        // without creating it.
        if (Build.VERSION.SDK_INT >= 26) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            NotificationChannel(FEEDBACK_CHANNEL_ID, getString(R.string.feedback), importance).apply {
                description = getString(R.string.feedback_notification_desc)
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableLights(true)
                enableVibration(true)
            }.let {
                notificationManager.createNotificationChannel(it)
            }
        }
    }

    private fun Context.buildNotification(): Notification {
        return NotificationCompat.Builder(this, FEEDBACK_CHANNEL_ID)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentIntent(feedbackIntent())
            .setContentTitle(getString(R.string.feedback))
            .setContentText(getString(R.string.feedback_new_message_received))
            .build()
    }

    private fun Context.feedbackIntent(): PendingIntent {
        val intent: BaseIntent = feedbackComponentIntent(applicationContext)
        // NEW_TASK is needed because the activity may be started from outside an activity.
        // CLEAR_TASK makes the feedback screen open in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The fixed request code means every notification reuses the same PendingIntent slot.
        return PendingIntent.getActivity(this, REQUEST_CODE_FEEDBACK, intent, defaultPendingIntentFlag())
    }


    override fun onStopped() {
        SLog.v(TAG, "[onStopped] uuid: %s isStopped = %s", id, isStopped)
        super.onStopped()
    }

    /**
     * A ticket counts only if it is unread and its notified flag is not set.
     */
    private val List<Ticket>.hasUnreadMessages: Boolean
        get() = any { it.unread && it.notified.not() }

    private val List<Ticket>.hasLastSelfSentMessages: Boolean
        get() = any { it.isLastMessageSelfSent }

    /**
     * Comes out false for a ticket with no comments, because lastOrNull gives null.
     */
    private val Ticket.isLastMessageSelfSent: Boolean
        get() =
            when (comments.lastOrNull()) {
                is SelfComment,
                is BotComment,
                -> true
                else                   -> false
            }
}
