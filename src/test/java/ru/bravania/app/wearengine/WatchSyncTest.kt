package ru.bravania.app.wearengine

import android.content.Intent
import com.huawei.wearengine.Watch
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.AppComponent
import ru.bravania.app.BravaNia
import ru.bravania.app.backgroundtasks.BackgroundTasksManager
import ru.bravania.app.backgroundtasks.BackgroundTasksManagerImpl
import ru.bravania.app.backgroundtasks.BackgroundTasksReceiver
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.widget.letWorkManagerRun
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.StateSelected

/**
 * Huawei watch sync: WearEngineWorker, queued as the app's background task, sends the chosen car to
 * the watch app and runs the commands the watch sends back (Wear Engine stand-in, demo car).
 */
@RunWith(RobolectricTestRunner::class)
class WatchSyncTest {

    @After
    fun unpair() = Watch.unpairAll()

    @Test
    fun watchGetsTheCarAndItsCommandRunsOnTheCar() {
        openDemoDevice(1)
        val watch = Watch.pair("Band", 1).also { Watch.startApp(it, "ru.bravania.app.wear") }
        letWorkManagerRun()
        BackgroundTasksManagerImpl(RuntimeEnvironment.getApplication(), WearEngineWorker::class.java).enqueueWork()

        // The watch app tells the phone it listens once the worker has registered its receiver.
        assertTrue(waitUntil { Watch.sendToPhone(watch, "receiverRegistered") > 0 })
        // The replaced worker's stop can close the watch connection its successor opened; the retry, ten seconds of backoff later, sends the car
        assertTrue((1..3).any { waitUntil { Watch.received(watch).any { "\"deviceId\":1000002" in it && "\"key\":\"arm\"" in it } } })

        val guard = guard()
        Watch.sendToPhone(watch, "arm")
        assertTrue(waitUntil { guard() != guard })
    }

    /** The background-tasks broadcast queues the sync work when the manager comes from a background thread, as with Wear Engine on. */
    @Test
    fun backgroundTasksBroadcastQueuesTheSyncWork() {
        openDemoDevice(1)
        val watch = Watch.pair("Band", 1).also { Watch.startApp(it, "ru.bravania.app.wear") }
        letWorkManagerRun()
        val app = RuntimeEnvironment.getApplication() as BravaNia
        val component = app.appComponent
        app.appComponent = object : AppComponent by component {
            override val backgroundTasksManagerProvider = object : BackgroundTasksManagerProvider {
                override fun getBackgroundTasksManager(): Single<BackgroundTasksManager> =
                    Single.fromCallable<BackgroundTasksManager> { BackgroundTasksManagerImpl(app, WearEngineWorker::class.java) }
                        .subscribeOn(Schedulers.io())
            }
        }

        app.sendBroadcast(Intent(BackgroundTasksReceiver.ACTION).setPackage(app.packageName))

        assertTrue(waitUntil { Watch.sendToPhone(watch, "receiverRegistered") > 0 })
    }

    private fun guard() = ((SdkManager.sdkComponent.deviceInteractor.value.state.blockingFirst() as StateSelected).device.state as DeviceStateImpl).guard
}
