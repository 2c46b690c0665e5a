/*
 * Drives a device picker for one app widget. On construction it loads the user's devices together
 * with the device id stored for this widget. It publishes them as list items with the matching
 * device marked, plus a flag saying whether the widget follows the app's device. Both user actions
 * write this widget's setting through WidgetInteractor. Once that completes on uiScheduler, they
 * fire the one-shot onDeviceSelected event, and failures are only logged.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp

class SelectDeviceViewModel(
    private val userInteractor: UserInteractor,
    private val widgetInteractor: WidgetInteractor,
    private val appWidgetId: Int,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Written only through the private MutableLiveData fields; the public LiveData getters below
     * expose read-only views of them.
     */
    private val devicesInternal = MutableLiveData<List<ItemDevice>>()
    private val sameAsInAppSelectedInternal = MutableLiveData<Boolean>()

    val onDeviceSelected = SingleLiveEvent<Unit>()

    val devices: LiveData<List<ItemDevice>>
        get() = devicesInternal

    val sameAsInAppSelected: LiveData<Boolean>
        get() = sameAsInAppSelectedInternal

    /**
     * Seeds both values before loading starts, so observers see an empty list and false until the
     * load finishes.
     */
    init {
        devicesInternal.value = emptyList()
        sameAsInAppSelectedInternal.value = false
        loadDevices()
    }

    /**
     * Only the first emission of the devices stream is used and turned into a Single, so it can be
     * zipped with the widget's stored id. The flag is set with postValue because map runs before
     * observeOn(uiScheduler), not necessarily on the main thread.
     */
    private fun loadDevices() {
        add(
            ID_GET_DEVICES,
            userInteractor.getDevices()
                .take(1)
                .singleOrError()
                .zipWith(widgetInteractor.getDeviceId(appWidgetId))
                .map { (devices, deviceId) ->
                    sameAsInAppSelectedInternal.postValue(deviceId == WidgetDeviceIdSameAsInApp.deviceId)
                    // Example: devices with ids 5 and 7 and a stored id of 7 give two items, and
                    // only the item with id 7 is marked selected.
                    devices.mapToView(deviceId!!)
                }
                .observeOn(uiScheduler)
                .subscribe(
                    { devices -> devicesInternal.value = devices },
                    { error -> SLog.e(TAG, "[getDevices] failed: %s", error) })
        )
    }

    /**
     * The tapped device becomes the app's selection first; only after that completes does this
     * widget get WidgetDeviceIdSameAsInApp, and the event fires once both steps succeed.
     */
    fun onDeviceSelected(item: ItemDevice) {
        add(
            ID_ASSOCIATE_IDS,
            userInteractor.select(item.deviceId)
                .ignoreElement()
                .andThen(
                    widgetInteractor.setAppWidgetId(
                        appWidgetId,
                        WidgetDeviceIdSameAsInApp
                    )
                )
                .doOnComplete { SLog.v(TAG, "[onDeviceSelected] completed") }
                .observeOn(uiScheduler)
                .subscribe(
                    { onDeviceSelected.call() },
                    { error -> SLog.e(TAG, "[onDeviceSelected] failed: %s", error) })
        )
    }

    /**
     * Writes only this widget's setting and leaves the app's selected device unchanged.
     */
    fun onDeviceSameAsInAppClick() {
        add(
            ID_REMOVE_WIDGET_ID,
            widgetInteractor.setAppWidgetId(appWidgetId, WidgetDeviceIdSameAsInApp)
                .doOnComplete { SLog.v(TAG, "[onDeviceSameAsInAppClick] completed") }
                .observeOn(uiScheduler)
                .subscribe(
                    { onDeviceSelected.call() },
                    { error -> SLog.e(TAG, "[onDeviceSameAsInAppClick] failed: %s", error) })
        )
    }
}

private const val TAG = "SelectDeviceViewModel"

// Keys under which the subscriptions are stored in BaseViewModel
private const val ID_GET_DEVICES = 1
private const val ID_ASSOCIATE_IDS = 2
private const val ID_REMOVE_WIDGET_ID = 3

/**
 * Builds one item per device in all, keeping its order; if no id matches, no item is marked
 * selected.
 */
private fun Devices.mapToView(deviceId: Long): List<ItemDevice> = all.map { device ->
    ItemDevice(
        deviceId = device.id,
        deviceName = device.name,
        selected = device.id == deviceId
    )
}
