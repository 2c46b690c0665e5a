package ru.bravania.app.wearengine

import com.huawei.wearengine.Watch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.backgroundtasks.BackgroundTasksManagerImpl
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

    private fun guard() = ((SdkManager.sdkComponent.deviceInteractor.value.state.blockingFirst() as StateSelected).device.state as DeviceStateImpl).guard
}
