/*
 * Collects optional lifecycle hooks through chained setters and turns them into an
 * Application.ActivityLifecycleCallbacks that runs per-activity hooks plus hooks for app-level
 * transitions. build() passes the builder to Callbacks, which copies every hook once at
 * construction, so setters called afterwards don't change an instance already built. Callbacks
 * keeps two counters: activityCount goes up on each start and down on each stop, marking when the
 * app enters and leaves the started state; foregroundCount only goes up on resume and is reset
 * when activityCount returns to zero.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ru.bravania.lib.log.SLog

private const val TAG = "ActivityLifecycle"

/**
 * Each setter replaces any hook set before for the same event and returns the builder for
 * chaining; hooks that are never set stay null and are skipped at dispatch.
 */
class ActivityLifecycleCallbacksBuilder {
    private var onActivityCreated: ((Activity) -> Unit)? = null
    private var onActivityDestroyed: ((Activity) -> Unit)? = null
    private var onActivityStarted: ((Activity) -> Unit)? = null
    private var onActivityResumed: ((Activity) -> Unit)? = null
    private var onActivityPaused: ((Activity) -> Unit)? = null
    private var onActivityStopped: ((Activity) -> Unit)? = null
    private var onFirstActivityCreated: ((Activity) -> Unit)? = null
    private var onFirstActivityResumed: ((Activity) -> Unit)? = null
    private var onFirstActivityStarted: ((Activity) -> Unit)? = null
    private var onLastActivityStopped: ((Activity) -> Unit)? = null
    private var onAppStarted: ((Application) -> Unit)? = null
    private var onAppStopped: ((Application) -> Unit)? = null

    fun onActivityCreated(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onActivityCreated = callback
        return this
    }

    fun onActivityDestroyed(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onActivityDestroyed = callback
        return this
    }

    fun onActivityStarted(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onActivityStarted = callback
        return this
    }

    fun onActivityResumed(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onActivityResumed = callback
        return this
    }

    fun onActivityPaused(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onActivityPaused = callback
        return this
    }

    fun onActivityStopped(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onActivityStopped = callback
        return this
    }

    fun onFirstActivityResumed(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onFirstActivityResumed = callback
        return this
    }

    fun onFirstActivityCreated(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onFirstActivityCreated = callback
        return this
    }

    fun onFirstActivityStarted(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onFirstActivityStarted = callback
        return this
    }

    fun onLastActivityStopped(callback: (Activity) -> Unit): ActivityLifecycleCallbacksBuilder {
        onLastActivityStopped = callback
        return this
    }

    fun onAppStarted(callback: (Application) -> Unit): ActivityLifecycleCallbacksBuilder {
        onAppStarted = callback
        return this
    }

    fun onAppStopped(callback: (Application) -> Unit): ActivityLifecycleCallbacksBuilder {
        onAppStopped = callback
        return this
    }

    /**
     * Each call makes a new Callbacks with its own counters at zero, holding the hooks set at that
     * moment.
     */
    fun build(): Application.ActivityLifecycleCallbacks = Callbacks(this)

    class Callbacks(builder: ActivityLifecycleCallbacksBuilder) : Application.ActivityLifecycleCallbacks {
        private val onActivityCreated = builder.onActivityCreated
        private val onActivityDestroyed = builder.onActivityDestroyed
        private val onActivityStarted = builder.onActivityStarted
        private val onActivityResumed = builder.onActivityResumed
        private val onActivityPaused = builder.onActivityPaused
        private val onActivityStopped = builder.onActivityStopped
        private val onFirstActivityCreated = builder.onFirstActivityCreated
        private val onFirstActivityResumed = builder.onFirstActivityResumed
        private val onFirstActivityStarted = builder.onFirstActivityStarted
        private val onLastActivityStopped = builder.onLastActivityStopped
        private val onAppStarted = builder.onAppStarted
        private val onAppStopped = builder.onAppStopped

        // Number of activities started and not yet stopped; 0 means none is currently started.
        private var activityCount = 0
        // Counts resumes since the app last left the started state; pauses never lower it, so it
        // stays above 0 after the first resume until the last stop resets it.
        private var foregroundCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This checks started activities, not created ones, so the first-created hook fires
            // for any activity created while none is started, including after all earlier ones
            // have stopped.
            if (activityCount == 0) {
                onFirstActivityCreated?.invoke(activity)
                SLog.w(TAG, "[onActivityCreated] first activity created")
            }
            onActivityCreated?.invoke(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // The post-increment compares the old value: the first start moves the count from 0 to
            // 1 and runs onAppStarted, then onFirstActivityStarted, both before the per-activity
            // hook.
            if (activityCount++ == 0) {
                onAppStarted?.invoke(activity.application)
                onFirstActivityStarted?.invoke(activity)
                SLog.w(TAG, "[onActivityStarted] first activity started. Beginning of lifecycle")
            }
            // After the increment the count is 0 only if it was -1, meaning more stops than starts
            // were seen; this is logged and the count is left at 0.
            if (activityCount == 0) {
                SLog.e(TAG, "[onActivityStarted] invalid activityCount: %s, activity: %s", activityCount, activity)
            }
            onActivityStarted?.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // Example: resuming A then B moves the count 0→1 (hook fires) then 1→2; pausing A
            // doesn't lower it, so resuming A again doesn't fire the hook until a last stop has
            // reset the count.
            if (foregroundCount++ == 0) {
                onFirstActivityResumed?.invoke(activity)
            }
            onActivityResumed?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onActivityPaused?.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            // The per-activity hook runs first; if this stop then brings the count from 1 to 0,
            // foregroundCount is reset and onLastActivityStopped runs before onAppStopped.
            onActivityStopped?.invoke(activity)
            if (--activityCount == 0) {
                foregroundCount = 0
                onLastActivityStopped?.invoke(activity)
                onAppStopped?.invoke(activity.application)
                SLog.w(TAG, "[onActivityStopped] last activity stopped. End of lifecycle")
            }
        }

        // The builder has no hook for this event, so it is ignored.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            onActivityDestroyed?.invoke(activity)
        }
    }
}
