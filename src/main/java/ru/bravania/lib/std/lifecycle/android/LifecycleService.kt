/*
 * Reports service creation and destruction to the application when it is a LifecycleApplication;
 * otherwise it adds nothing.
 */
package ru.bravania.lib.std.lifecycle.android

import android.content.Intent
import android.os.IBinder

abstract class LifecycleService : BaseService() {

    override fun onCreate() {
        super.onCreate()
        (application as? LifecycleApplication)?.dispatchServiceCreated(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as? LifecycleApplication)?.dispatchServiceDestroyed(this)
    }

    /**
     * Binding is refused, so clients get no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
