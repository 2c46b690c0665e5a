/*
 * Callback pair for a service being created and being destroyed.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Service

interface ServiceLifecycleCallbacks {

    fun onServiceCreated(service: Service)
    fun onServiceDestroyed(service: Service)
}
