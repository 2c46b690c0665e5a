/*
 * Extends the application with lists of lifecycle callbacks for services, broadcast receivers and
 * workers, next to the platform's activity callbacks, and owns the app-wide LifecycleManager.
 * Components report their own events through the dispatch methods, which notify every callback
 * registered for that kind of component. Each list is guarded by its own monitor, so registration
 * and dispatch may happen on different threads.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import androidx.work.ListenableWorker

public abstract class LifecycleApplication : Application() {

    /**
     * One instance per application object, shared by every caller that reaches it through the
     * application.
     */
    public val lifecycleManager: LifecycleManager = LifecycleManager()
    private val serviceLifecycleCallbacks = arrayListOf<ServiceLifecycleCallbacks>()
    private val receiverLifecycleCallbacks = arrayListOf<ReceiverLifecycleCallbacks>()
    private val workerLifecycleCallbacks = arrayListOf<WorkerLifecycleCallbacks>()

    /**
     * The same object goes into the activity registry and all three local lists. Registering it
     * twice adds it twice, so it is notified twice per event, and one unregister call removes only
     * one occurrence.
     */
    public fun registerComponentLifecycleCallbacks(callback: ComponentLifecycleCallbacks) {
        registerActivityLifecycleCallbacks(callback)
        registerServiceLifecycleCallbacks(callback)
        registerWorkerLifecycleCallbacks(callback)
        registerReceiverLifecycleCallbacks(callback)
    }

    public fun unregisterComponentLifecycleCallbacks(callback: ComponentLifecycleCallbacks) {
        unregisterActivityLifecycleCallbacks(callback)
        unregisterServiceLifecycleCallbacks(callback)
        unregisterWorkerLifecycleCallbacks(callback)
        unregisterReceiverLifecycleCallbacks(callback)
    }

    public fun registerServiceLifecycleCallbacks(callback: ServiceLifecycleCallbacks) {
        synchronized(serviceLifecycleCallbacks) { serviceLifecycleCallbacks.add(callback) }
    }

    public fun unregisterServiceLifecycleCallbacks(callback: ServiceLifecycleCallbacks) {
        synchronized(serviceLifecycleCallbacks) {
            serviceLifecycleCallbacks.remove(callback)
        }
    }

    public fun registerWorkerLifecycleCallbacks(callback: WorkerLifecycleCallbacks) {
        synchronized(workerLifecycleCallbacks) { workerLifecycleCallbacks.add(callback) }
    }

    public fun unregisterWorkerLifecycleCallbacks(callback: WorkerLifecycleCallbacks) {
        synchronized(workerLifecycleCallbacks) {
            workerLifecycleCallbacks.remove(callback)
        }
    }

    public fun registerReceiverLifecycleCallbacks(callback: ReceiverLifecycleCallbacks) {
        synchronized(receiverLifecycleCallbacks) { receiverLifecycleCallbacks.add(callback) }
    }

    public fun unregisterReceiverLifecycleCallbacks(callback: ReceiverLifecycleCallbacks) {
        synchronized(receiverLifecycleCallbacks) {
            receiverLifecycleCallbacks.remove(callback)
        }
    }

    public fun dispatchServiceCreated(service: Service) {
        // The list is copied under the lock and the callbacks run outside it. A callback may
        // therefore register or unregister others without blocking or disturbing this loop, and
        // such changes take effect from the next dispatch.
        synchronized(serviceLifecycleCallbacks) { serviceLifecycleCallbacks.toList() }
            .forEach { it.onServiceCreated(service) }
    }

    public fun dispatchServiceDestroyed(service: Service) {
        synchronized(serviceLifecycleCallbacks) { serviceLifecycleCallbacks.toList() }
            .forEach { it.onServiceDestroyed(service) }
    }

    public fun dispatchWorkerStarted(worker: ListenableWorker) {
        synchronized(workerLifecycleCallbacks) { workerLifecycleCallbacks.toList() }
            .forEach { it.onWorkerStarted(worker) }
    }

    public fun dispatchWorkerStopped(worker: ListenableWorker) {
        synchronized(workerLifecycleCallbacks) { workerLifecycleCallbacks.toList() }
            .forEach { it.onWorkerStopped(worker) }
    }

    public fun dispatchReceiverStarted(receiver: BroadcastReceiver) {
        synchronized(receiverLifecycleCallbacks) { receiverLifecycleCallbacks.toList() }
            .forEach { it.onReceiverStarted(receiver) }
    }

    public fun dispatchReceiverStopped(receiver: BroadcastReceiver) {
        synchronized(receiverLifecycleCallbacks) { receiverLifecycleCallbacks.toList() }
            .forEach { it.onReceiverStopped(receiver) }
    }
}
