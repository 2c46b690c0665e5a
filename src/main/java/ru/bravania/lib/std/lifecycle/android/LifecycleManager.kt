/*
 * Tracks the currently started activity and routes actions to it, queueing them while no activity
 * is available. Activity callbacks set the activity as listener and start a per-instance
 * subscription to two BehaviorSubjects. Requests made without a listener are queued and pushed to
 * a subject. Because the subjects replay their latest item, a fresh subscription fires at once and
 * drains the queue into the new listener. Pause, stop and destroy of the tracked activity dispose
 * its subscription and clear the listener, which puts the app back in the background state.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedList
import java.util.Queue
import ru.bravania.lib.log.SLog

private const val TAG = "LifecycleManager"

/**
 * Identity key per instance: class a.b.MainActivity with hash 1234 gives "a.b.MainActivity1234",
 * so a recreated instance of the same class gets a different key.
 */
private val Activity.className: String
    get() = componentName.className + hashCode()

public class LifecycleManager : LifecycleNavigation {

    private var listener: LifecycleListener? = null
    // Entries are never removed; a disposed entry is overwritten by the next start for that key.
    private var disposables: HashMap<String, Disposable> = HashMap()
    private val featureSubject: BehaviorSubject<FeatureAction> = BehaviorSubject.create()
    private val navControllerSubject: BehaviorSubject<FeatureAction> = BehaviorSubject.create()
    // ActivityInfoEmpty means no activity is tracked; appInBackground and onActivityCreate test
    // for it.
    private var startedActivity: ActivityInfo = ActivityInfoEmpty
    private val pendingActionsActivity: Queue<FeatureActionActivity> = LinkedList<FeatureActionActivity>()
    private val pendingActionsNavController: Queue<FeatureActionNavController> = LinkedList<FeatureActionNavController>()

    // Repeated start and resume callbacks for the same instance reuse a live subscription instead
    // of stacking a second one.
    private fun startIfNeeded(className: String) {
        if (disposables[className] == null || disposables[className]?.isDisposed == true) {
            start(className)
        }
    }

    private fun start(className: String) {
        SLog.v("LifecycleManager", "[start] className: %s", className)
        disposables[className] = Completable
            .create { emitter ->
                val disposable = CompositeDisposable()
                // Feature actions
                disposable.add(
                    featureSubject
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .filter { it is FeatureActionActivity }
                        .map { it as FeatureActionActivity }
                        .subscribe { activity ->
                            listener?.let { listener ->
                                SLog.v("LifecycleManager", "[start] pendingActionsActivity: %s", pendingActionsActivity.size)
                                // The emitted item is only a signal; the whole queue is flushed in
                                // FIFO order. If the listener is null, the queue is kept for a
                                // later drain.
                                while (!pendingActionsActivity.isEmpty()) {
                                    pendingActionsActivity.poll()?.let {
                                        listener.withRunningFeature(it.action)
                                    }
                                }
                            }
                        }
                )
                // Navigation actions
                disposable.add(
                    navControllerSubject
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .filter { it is FeatureActionNavController }
                        .map { it as FeatureActionNavController }
                        .subscribe { controller ->
                            listener?.let { listener ->
                                SLog.v("LifecycleManager", "[start] pendingActionsNavController: %s", pendingActionsNavController.size)
                                while (!pendingActionsNavController.isEmpty()) {
                                    pendingActionsNavController.poll()?.let {
                                        listener.withNavController(it.action)
                                    }
                                }
                            }
                        }
                )
                // Disposing the outer subscription in stop cancels this emitter and both inner
                // subscriptions; the Completable never completes on its own.
                emitter.setCancellable(disposable::dispose)
            }
            .doOnSubscribe { SLog.v("LifecycleManager", "[start] subscribed; className: %s", className) }
            .doOnDispose { SLog.v("LifecycleManager", "[start] disposed; className: %s", className) }
            .subscribe(
                { SLog.v("LifecycleManager", "[start] completed; className: %s", className) },
                { SLog.e("LifecycleManager", "[start] failed: %s; className: %s", it, className) }
            )
    }

    private fun stop(className: String) {
        SLog.v("LifecycleManager", "[stop] className: %s", className)
        disposables[className]?.dispose()
    }

    private fun stopIfNeeded(className: String) {
        // A missing entry still calls stop, where the null-safe dispose makes it a no-op.
        if (disposables[className] == null || disposables[className]?.isDisposed == false) {
            stop(className)
        }
    }

    // With a listener set, the action runs at once. Otherwise it is queued: for example, an action
    // requested while in the background waits until onActivityStart sets a listener, and the new
    // subscription's replayed item drains it.
    public fun withRunningFeature(event: (Activity) -> Unit) {
        listener
            ?.withRunningFeature(event)
            ?: FeatureActionActivity(event).let {
                pendingActionsActivity.offer(it)
                featureSubject.onNext(it)
            }
    }

    public override fun withNavController(action: (NavController) -> Unit) {
        listener
            ?.withNavController(action)
            ?: FeatureActionNavController(action).let {
                pendingActionsNavController.offer(it)
                navControllerSubject.onNext(it)
            }
    }

    // Disposes the tracked activity's subscription before another activity launches. The listener
    // stays set, so direct calls still reach it, and only queue draining waits for the next start.
    public fun onStartActivityCalled(intent: Intent?) {
        SLog.v("LifecycleManager", "[onStartActivityCalled] intent: %s", intent)
        (startedActivity as? ActivityInfoImpl)?.className?.let(::stop)
    }

    // Only acts when nothing is tracked, such as the first activity of a launch; the cast throws
    // if the activity does not implement LifecycleListener.
    public fun onActivityCreate(activity: Activity) {
        SLog.v("LifecycleManager", "[onActivityCreate] activity: %s", activity)
        if (startedActivity is ActivityInfoEmpty) {
            setListener(activity as LifecycleListener)
            setStartedActivityIfNeeded(activity)
            startIfNeeded(activity.className)
        }
    }

    public fun onActivityStart(activity: Activity) {
        SLog.v("LifecycleManager", "[onActivityStart] activity: %s", activity)
        // The listener must be set before startIfNeeded. The replayed subject item drains the
        // queue immediately on subscribe, and without a listener it would find nothing to call.
        setListener(activity as LifecycleListener)
        setStartedActivityIfNeeded(activity)
        startIfNeeded(activity.className)
    }

    public fun onActivityResume(activity: Activity) {
        SLog.v("LifecycleManager", "[onActivityResume] activity: %s", activity)
        setListener(activity as LifecycleListener)
        setStartedActivityIfNeeded(activity)
        startIfNeeded(activity.className)
    }

    public fun onActivityPause(activity: Activity) {
        SLog.v("LifecycleManager", "[onActivityPause] activity: %s", activity)
        // Ignored unless this is the tracked instance. For example, when activity A opens activity
        // B, A's pause clears tracking, B's resume tracks B, and A's later onStop leaves B
        // tracked.
        clearStartedActivityIfNeeded(activity)
    }

    public fun onActivityStop(activity: Activity) {
        SLog.v("LifecycleManager", "[onActivityStop] activity: %s", activity)
        clearStartedActivityIfNeeded(activity)
    }

    public fun onActivityDestroy(activity: Activity) {
        SLog.v("LifecycleManager", "[onActivityDestroy] activity: %s", activity)
        clearStartedActivityIfNeeded(activity)
    }

    // True from the tracked activity's pause until the next create, start or resume.
    public fun appInBackground(): Boolean = startedActivity is ActivityInfoEmpty

    private fun setStartedActivityIfNeeded(activity: Activity) {
        val previousClassName = (startedActivity as? ActivityInfoImpl)?.className
        val className = activity.className
        if (className != previousClassName) {
            SLog.v("LifecycleManager", "[setStartedActivityIfNeeded] previous: %s, current: %s", previousClassName, className)
            startedActivity = ActivityInfoImpl(className)
        }
    }

    private fun clearStartedActivityIfNeeded(activity: Activity) {
        val className = (startedActivity as? ActivityInfoImpl)?.className
        val activityClassName = activity.className
        if (activityClassName == className) {
            SLog.v("LifecycleManager", "[clearStartedActivityIfNeeded] activity: %s", activityClassName)
            stopIfNeeded(activityClassName)
            setListener(null)
            startedActivity = ActivityInfoEmpty
        }
    }

    internal fun setListener(listener: LifecycleListener?) {
        this.listener = listener
    }
}
