/*
 * Fluent builder that gathers optional created and destroyed lambdas and turns them into a
 * ServiceLifecycleCallbacks. build snapshots the lambdas into a fresh Callbacks, so one builder
 * can yield several independent objects.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Service

class ServiceLifecycleCallbacksBuilder {

    private class Callbacks(builder: ServiceLifecycleCallbacksBuilder) : ServiceLifecycleCallbacks {

        private var onServiceCreated: ((Service) -> Unit)? = null
        private var onServiceDestroyed: ((Service) -> Unit)? = null

        /**
         * Copied once here, so later changes to the builder are not seen.
         */
        init {
            this.onServiceCreated = builder.onServiceCreated
            this.onServiceDestroyed = builder.onServiceDestroyed
        }

        override fun onServiceCreated(service: Service) {
            onServiceCreated?.invoke(service)
        }

        override fun onServiceDestroyed(service: Service) {
            onServiceDestroyed?.invoke(service)
        }
    }

    private var onServiceCreated: ((Service) -> Unit)? = null
    private var onServiceDestroyed: ((Service) -> Unit)? = null

    /**
     * Each setter overwrites the previous lambda and returns this for chaining.
     */
    fun onServiceCreated(
            callback: (service: Service) -> Unit
    ): ServiceLifecycleCallbacksBuilder {
        onServiceCreated = callback
        return this
    }

    fun onServiceDestroyed(
            callback: (service: Service) -> Unit
    ): ServiceLifecycleCallbacksBuilder {
        onServiceDestroyed = callback
        return this
    }

    fun build(): ServiceLifecycleCallbacks = Callbacks(this)
}
