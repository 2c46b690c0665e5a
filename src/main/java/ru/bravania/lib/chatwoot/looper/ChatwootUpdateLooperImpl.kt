/*
 * Polls one conversation through the feedback service and publishes each result as a state. start
 * moves from Idle to Started and fetches at once. Each fetch, whether it succeeds or fails,
 * records its end time and schedules the next fetch after period ms while the state is Ongoing.
 * stop releases pending work and returns to Idle. Commands other than setConversationId run on one
 * scheduler, which is also the clock.
 */
package ru.bravania.lib.chatwoot.looper

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.chatwoot.api.ChatwootFeedbackService
import ru.bravania.lib.chatwoot.looper.model.ConversationId
import ru.bravania.lib.chatwoot.looper.model.ConversationIdDefined
import ru.bravania.lib.chatwoot.looper.model.ConversationIdUndefined
import ru.bravania.lib.chatwoot.looper.model.LooperState
import ru.bravania.lib.chatwoot.looper.model.LooperStateFailed
import ru.bravania.lib.chatwoot.looper.model.LooperStateIdle
import ru.bravania.lib.chatwoot.looper.model.LooperStateOngoing
import ru.bravania.lib.chatwoot.looper.model.LooperStateStarted
import ru.bravania.lib.chatwoot.looper.model.LooperStateStopped
import ru.bravania.lib.chatwoot.looper.model.LooperStateSucceed
import ru.bravania.lib.chatwoot.model.conversation.ConversationResponse
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.CustomThreadFactory
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute

/**
 * period is the delay in milliseconds from the end of one fetch to the start of the next.
 */
class ChatwootUpdateLooperImpl(
    private val chatwootFeedbackService: ChatwootFeedbackService,
    private val scheduler: Scheduler = SCHEDULER,
    private val period: Long = DEFAULT_PERIOD
) : ChatwootUpdateLooper {

  private val disposables: Disposables = Disposables()
  /**
   * Starting at Idle lets start proceed and gives new subscribers the current state at once, and
   * LATEST hands slow consumers only the newest state.
   */
  private val states: BehaviorSubject<LooperState> = BehaviorSubject.createDefault(LooperStateIdle)
  override val state: Flowable<LooperState> = states.toFlowable(BackpressureStrategy.LATEST)
  /**
   * When set by setConversationId, this id replaces the one passed to start, stop and each fetch,
   * and stop clears it again.
   */
  private val currentConversationId: AtomicReference<ConversationId> =
      AtomicReference(ConversationIdUndefined)

  /**
   * Set to scheduler time when a fetch ends or is disposed, and 0 before that.
   */
  private var lastUpdate: Long = 0

  override fun start(
      contactId: String,
      conversationId: Int
  ) {
    scheduler.execute {
      SLog.v(TAG, "[start] no args")
      val currentConversationId: Int? =
          (currentConversationId.get() as? ConversationIdDefined)?.conversationId
      val actualConversationId: Int = currentConversationId ?: conversationId
      SLog.v(TAG, "[start] conversationId: %s", actualConversationId)
      val state: LooperState? = states.value
      // Only Idle may start, so a repeated start while polling is ignored.
      if (state !is LooperStateIdle) {
        SLog.w(TAG, "[start] rejected (state is not Idle): %s", state)
        return@execute
      }
      states.publish(LooperStateStarted(contactId, actualConversationId))
      update(
          contactId = contactId,
          conversationId = actualConversationId
      )
    }
  }

  override fun setConversationId(conversationId: Int) {
    SLog.v(TAG, "[setConversationId] conversationId: %s", conversationId)
    // Runs on the caller's thread, and the atomic reference lets the next fetch on the scheduler
    // see the new id.
    this.currentConversationId.set(ConversationIdDefined(conversationId))
  }

  override fun forceUpdate(
      contactId: String,
      conversationId: Int
  ) {
    scheduler.execute {
      SLog.v(TAG, "[forceUpdate] no args")
      val state: LooperState? = states.value
      if (state !is LooperStateOngoing) {
        SLog.w(TAG, "[forceUpdate] rejected (state is not Ongoing): %s", state)
        return@execute
      }
      // With the defaults the window is 200..2800 ms after the last fetch ended: 100 is rejected
      // as just refreshed, and 2900 because the scheduled fetch is about to run.
      val maxIDLE: Long = period - FORCE_UPDATE_THRESHOLD
      val elapsedTime: Long = scheduler.now(TimeUnit.MILLISECONDS) - lastUpdate
      if (elapsedTime !in FORCE_UPDATE_THRESHOLD..maxIDLE) {
        SLog.w(TAG, "[forceUpdate] rejected (elapsedTime is out of range): %s", elapsedTime)
        return@execute
      }
      // A zero delay queues an immediate fetch under the schedule key.
      scheduleChatwootUpdates(
          contactId = contactId,
          conversationId = conversationId,
          timeout = 0
      )
    }
  }

  override fun stop(conversationId: Int) {
    scheduler.execute {
      val value: LooperState? = states.value
      SLog.v(TAG, "[stop] state: %s", value)
      val state: LooperStateOngoing? = value as? LooperStateOngoing
      if (state == null) {
        SLog.w(TAG, "[stop] rejected (state is not Ongoing): %s", value)
        return@execute
      }
      val currentConversationId: Int? =
          (currentConversationId.get() as? ConversationIdDefined)?.conversationId
      // The caller's id must match the override if set, else the started id: with override 7,
      // stop(5) is rejected.
      val actualConversationId: Int = currentConversationId ?: state.conversationId
      if (conversationId != actualConversationId) {
        SLog.w(TAG, "[stop] conversationId mismatch: %s != %s", conversationId, state.conversationId)
        return@execute
      }
      this.currentConversationId.set(ConversationIdUndefined)
      disposables.release()
      states.publish(LooperStateStopped(state.contactId, state.conversationId))
      // Stopped then Idle lets observers see the stop and lets start run again.
      states.publish(LooperStateIdle)
    }
  }

  private fun update(
      contactId: String,
      conversationId: Int
  ) {
    // The override is re-read on every fetch, so a redirect takes effect from the next cycle.
    val currentConversationId: Int? =
        (currentConversationId.get() as? ConversationIdDefined)?.conversationId
    val actualConversationId: Int = currentConversationId ?: conversationId
    SLog.v(TAG, "[start] conversationId: %s", actualConversationId)
    this.disposables
        .add(
            id = ID_UPDATE,
            disposable = chatwootFeedbackService.getConversation(contactId, actualConversationId)
                .observeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[update] no args") }
                .doOnError { error -> SLog.e(TAG, error, "[update] failed: %s", error) }
                .doOnSuccess { response: ConversationResponse ->
                  SLog.v(
                      TAG,
                      "[update] succeed: %s", response
                  )
                }
                .doFinally { SLog.v(TAG, "[update] finished") }
                .doFinally { lastUpdate = scheduler.now(TimeUnit.MILLISECONDS) }
                .doFinally {
                  // Failures reschedule like successes. The subscribe consumers run before
                  // doFinally, so the Ongoing check sees the just-published Succeed or Failed.
                  scheduleChatwootUpdates(
                      contactId = contactId,
                      conversationId = actualConversationId
                  )
                }
                .subscribe(
                    { response: ConversationResponse ->
                      states.publish(
                          LooperStateSucceed(
                              contactId = contactId,
                              conversationId = actualConversationId,
                              conversation = response
                          )
                      )
                    },
                    { error: Throwable ->
                      states.publish(
                          LooperStateFailed(
                              contactId = contactId,
                              conversationId = actualConversationId,
                              error = error
                          )
                      )
                    }
                )
        )
  }

  /**
   * Queues a fetch after timeout ms only while the state is Ongoing.
   */
  private fun scheduleChatwootUpdates(
      contactId: String,
      conversationId: Int,
      timeout: Long = period
  ) {
    SLog.v(TAG, "[scheduleChatwootUpdates] delay: %s", timeout)
    val state: LooperState? = states.value
    if (state !is LooperStateOngoing) {
      SLog.w(TAG, "[scheduleChatwootUpdates] rejected (state is not Ongoing): %s", state)
      return
    }
    disposables.add(
        id = ID_SCHEDULE,
        disposable = this.scheduler.scheduleDirect(
            { update(contactId, conversationId) },
            timeout,
            TimeUnit.MILLISECONDS
        )
    )
  }
}

private const val TAG: String = "ChatwootUpdateLooper"
/**
 * Keys for the in-flight fetch and the pending delayed fetch.
 */
private const val ID_UPDATE: Int = 1
private const val ID_SCHEDULE: Int = 2
private const val DEFAULT_PERIOD: Long = 3000
/**
 * Margin in ms at both ends of the forceUpdate window.
 */
private const val FORCE_UPDATE_THRESHOLD: Long = 200

/**
 * One named thread shared by every instance that uses the default, so their commands and results
 * run one at a time.
 */
internal val SCHEDULER: Scheduler =
    Schedulers.from(Executors.newSingleThreadExecutor(CustomThreadFactory(name = "chatwoot-looper")))

/**
 * Drops a state equal to the current one, so subscribers see only changes by equals, and logs each
 * accepted change as new <= old.
 */
private fun BehaviorSubject<LooperState>.publish(state: LooperState): BehaviorSubject<LooperState> {
  val value: LooperState? = value
  if (value == state) {
    SLog.w(TAG, "[publish] rejected (already contains same state)")
    return this
  }
  this.onNext(state)
  @Suppress("USELESS_CAST")
  SLog.i(TAG, "[publish] %s <= %s", state, value as Any?)
  return this
}
