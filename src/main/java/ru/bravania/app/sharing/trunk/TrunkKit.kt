/*
 * Tracks the selected device while the app has started activities. When the last activity stops,
 * it fetches that device's trunk link, shows or clears a notification and schedules periodic work.
 * init must run before anything else, because it sets appComponent and registers the lifecycle
 * callbacks. onFirstActivityStarted cancels the notification and subscribes to device state, which
 * updates selectedState on the UI scheduler. onLastActivityStopped reads that state to start
 * getTrunkLink unless demo mode is on. All subscriptions share one Disposables holder keyed by the
 * ID constants.
 */
package ru.bravania.app.sharing.trunk

import io.reactivex.functions.Function
import ru.bravania.app.AppComponent
import ru.bravania.app.getAppComponent
import ru.bravania.app.sharing.parseExpirationTime
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.ActivityLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkCommon

private const val TAG = "TrunkKit"
private const val ID_OBSERVE_DEVICE_STATE = 1
private const val ID_TRUNK_LINK = 2

public object TrunkKit {

    private lateinit var appComponent: AppComponent
    /**
     * Written only by the device state subscription on the UI scheduler and read by getTrunkLink.
     */
    private var selectedState: State? = null
    private val disposables = Disposables()

    public fun init(application: LifecycleApplication) {
        appComponent = getAppComponent(application)
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacksBuilder()
                .onFirstActivityStarted { onFirstActivityStarted() }
                .onLastActivityStopped { onLastActivityStopped() }
                .build()
        )
    }

    private fun observeDeviceState() {
        appComponent.deviceInteractor
            .state
            .observeOn(appComponent.uiScheduler)
            .subscribe(
                { state -> selectedState = state },
                { e -> SLog.e(TAG, "[observeDeviceState] failed: %s", e) },
            )
            .also { d -> disposables.add(ID_OBSERVE_DEVICE_STATE, d) }
    }

    private fun onFirstActivityStarted() {
        SLog.v(TAG, "[onFirstActivityStarted] observe")
        // Releases whatever the previous background period left in the shared holder before
        // subscribing to device state again.
        disposables.release()
        appComponent.trunkLinkNotificationManager.cancelNotification()
        observeDeviceState()
    }

    private fun onLastActivityStopped() {
        SLog.v(TAG, "[onLastActivityStopped] no args")
        if (!appComponent.demoManager.isDemoEnabled()) getTrunkLink()
    }

    private fun getTrunkLink() {
        // With no selected device, for example while selectedState is still null, no request is
        // made and no periodic work is enqueued.
        val deviceId = (selectedState as? StateSelected)?.device?.id ?: return
        // If fetching the existing link fails, the locally stored link is used instead, so the
        // notification can still be updated.
        appComponent.trunkInteractor
            .getExistingLink(deviceId)
            .onErrorResumeNext(Function { appComponent.trunkInteractor.getTrunkLinkLocal(deviceId) })
            .observeOn(appComponent.uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[getTrunkLink] deviceId: %s", deviceId) }
            .doOnSuccess { itemTrunkLink -> SLog.v(TAG, "[getTrunkLink] linkLocal: %s", itemTrunkLink) }
            .doOnSuccess { itemTrunkLink -> showNotificationIfNeeded(deviceId, itemTrunkLink) }
            .doFinally(disposables::release)
            .subscribe(
                { appComponent.trunkManager.enqueuePeriodicWork(deviceId) },
                { e -> SLog.e(TAG, "[getTrunkLink] failed: %s", e) },
            )
            .also { d -> disposables.add(ID_TRUNK_LINK, d) }
    }

    private fun showNotificationIfNeeded(deviceId: Long, itemTrunkLink: ItemTrunkLink) {
        val linkNotificationManager = appComponent.trunkLinkNotificationManager
        // Only a common link produces a notification; any other ItemTrunkLink type cancels the
        // current one.
        if (itemTrunkLink is ItemTrunkLinkCommon) {
            linkNotificationManager.showNotification(
                itemTrunkLink.mapToNotificationData(deviceId)
            )
        } else {
            linkNotificationManager.cancelNotification()
        }
    }

    /**
     * The expiration is treated as seconds and formatted as weekday, day, month and time in the
     * default locale.
     */
    private fun ItemTrunkLinkCommon.mapToNotificationData(deviceId: Long): TrunkLinkNotificationData =
        TrunkLinkNotificationData(
            deviceId = deviceId,
            link = link,
            expiration = expiration.parseExpirationTime(),
            description = description,
        )
}
