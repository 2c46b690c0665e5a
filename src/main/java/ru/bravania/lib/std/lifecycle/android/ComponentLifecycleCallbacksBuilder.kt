/*
 * Builds a ComponentLifecycleCallbacks that counts live components across activities, services,
 * receivers and workers. Each start-type event increments one shared count and each stop-type
 * event decrements it. The transition from 0 to 1 fires the first-started hook, and the transition
 * from 1 to 0 fires the last-stopped hook, so together they mark when any component of the app is
 * running. All hooks are optional and are set through chained builder calls before build.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity
import android.content.BroadcastReceiver
import android.os.Bundle
import android.app.Service
import androidx.work.ListenableWorker
import ru.bravania.lib.log.SLog

private const val TAG = "ComponentLifecycle"

/**
 * The internal constructor means builders are created only inside this module.
 */
class ComponentLifecycleCallbacksBuilder internal constructor() {
    private var onComponentStarted: ((Any) -> Unit)? = null
    private var onComponentStopped: ((Any) -> Unit)? = null
    private var onFirstComponentStarted: ((Any) -> Unit)? = null
    private var onLastComponentStopped: ((Any) -> Unit)? = null

    fun onComponentStarted(onComponentStarted: (Any) -> Unit) = apply {
        this.onComponentStarted = onComponentStarted
    }

    fun onComponentStopped(onComponentStopped: (Any) -> Unit) = apply {
        this.onComponentStopped = onComponentStopped
    }

    fun onFirstComponentStarted(onFirstComponentStarted: (Any) -> Unit) = apply {
        this.onFirstComponentStarted = onFirstComponentStarted
    }

    fun onLastComponentStopped(onLastComponentStopped: (Any) -> Unit) = apply {
        this.onLastComponentStopped = onLastComponentStopped
    }

    /**
     * Callbacks copies the current hooks when it is built, so builder calls made after build do
     * not reach it.
     */
    fun build(): ComponentLifecycleCallbacks = Callbacks(builder = this)

    private class Callbacks(
        builder: ComponentLifecycleCallbacksBuilder,
    ) : ComponentLifecycleCallbacks {
        private var componentCount = 0
        private var onComponentStarted = builder.onComponentStarted
        private var onComponentStopped = builder.onComponentStopped
        private var onFirstComponentStarted = builder.onFirstComponentStarted
        private var onLastComponentStopped = builder.onLastComponentStopped

        private fun onComponentStarted(component: Any) {
            // Post-increment compares the old value. With a count of 0 the first hook fires and
            // the count becomes 1; with a count of 1 it simply becomes 2.
            if (componentCount++ == 0) {
                SLog.w(TAG, "[onComponentStarted] first component started. Beginning of lifecycle")
                onFirstComponentStarted?.invoke(component)
            }
            SLog.i(TAG, "[onComponentStarted] component: %s, componentCount: %s", component, componentCount)
            onComponentStarted?.invoke(component)
        }

        private fun onComponentStopped(component: Any) {
            // The per-component stop hook runs before the decrement, while the component is still
            // counted.
            onComponentStopped?.invoke(component)
            // Pre-decrement compares the new value. A count of 1 becomes 0 and fires the last
            // hook; a count of 2 becomes 1 and fires nothing.
            if (--componentCount == 0) {
                SLog.w(TAG, "[onComponentStopped] last component stopped. End of lifecycle")
                onLastComponentStopped?.invoke(component)
            }
            SLog.i(TAG, "[onComponentStopped] component: %s, componentCount: %s", component, componentCount)
            // An unmatched stop leaves the count negative; it is reported, not clamped. From -1, a
            // following start only brings the count to 0 without firing the first hook.
            if (componentCount < 0) {
                SLog.report(
                    NegativeComponentCountException("[ComponentLifecycle.onComponentStopped] component count is $componentCount")
                )
            }
        }

        override fun onActivityStarted(activity: Activity) = onComponentStarted(activity)

        override fun onActivityStopped(activity: Activity) = onComponentStopped(activity)

        // Services are counted from creation to destruction rather than from start to stop.
        override fun onServiceCreated(service: Service) = onComponentStarted(service)

        override fun onServiceDestroyed(service: Service) = onComponentStopped(service)

        override fun onReceiverStarted(receiver: BroadcastReceiver) = onComponentStarted(receiver)

        override fun onReceiverStopped(receiver: BroadcastReceiver) = onComponentStopped(receiver)

        override fun onWorkerStarted(worker: ListenableWorker) = onComponentStarted(worker)

        override fun onWorkerStopped(worker: ListenableWorker) = onComponentStopped(worker)

        // The remaining activity events do not affect the count.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }
}
