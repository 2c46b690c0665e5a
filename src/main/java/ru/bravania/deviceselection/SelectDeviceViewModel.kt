/*
 * Lets the user choose which device an app widget follows: either one fixed device or the same
 * device as the app. On creation it loads the device list and the widget's current device id, then
 * publishes the list with the matching item marked and a flag for the "same as in app" choice.
 * Either selection writes the choice for appWidgetId and then fires onDeviceSelected on
 * uiScheduler. Each subscription is handed to the base class under its own ID_ constant.
 */
package ru.bravania.deviceselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import ru.bravania.deviceselection.model.ItemDevice
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdFixed
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp

class SelectDeviceViewModel(
    private val userInteractor: UserInteractor,
    private val widgetInteractor: WidgetInteractor,
    private val appWidgetId: Int,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val devicesInternal = MutableLiveData<List<ItemDevice>>()
    private val sameAsInAppSelectedInternal = MutableLiveData<Boolean>()

    val devices: LiveData<List<ItemDevice>> = devicesInternal
    val sameAsInAppSelected: LiveData<Boolean> = sameAsInAppSelectedInternal
    val onDeviceSelected = SingleLiveEvent<Unit>()

    init {
        // Defaults are set before loading starts, so observers get an empty list and false until
        // the data arrives.
        devicesInternal.value = emptyList()
        sameAsInAppSelectedInternal.value = false
        loadDevices()
    }

    private fun loadDevices() {
        // take(1).singleOrError() uses only the first device list emitted. If the source completes
        // with no list, the chain fails and only the error is logged.
        userInteractor.getDevices()
            .take(1)
            .singleOrError()
            .zipWith(widgetInteractor.getDeviceId(appWidgetId))
            .map {
                val (devices, deviceId) = it
                // postValue is used because this map runs before observeOn(uiScheduler), so it may
                // be off the main thread.
                sameAsInAppSelectedInternal.postValue(deviceId == WidgetDeviceIdSameAsInApp.deviceId)
                devices.mapToView(deviceId)
            }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    // Runs on uiScheduler, so the value is set directly.
                    devicesInternal.value = it
                },
                { SLog.e(TAG, "[getDevices] failed: %s", it) }
            )
            .let { add(ID_GET_DEVICES, it) }
    }

    /**
     * Stores the tapped device as a fixed id for this widget. Observers are notified only after
     * the write completes.
     */
    fun onDeviceSelected(item: ItemDevice) {
        widgetInteractor.setAppWidgetId(appWidgetId, WidgetDeviceIdFixed(item.deviceId))
            .doOnComplete { SLog.v(TAG, "[onDeviceSelected] completed") }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    onDeviceSelected.call()
                },
                { SLog.e(TAG, "[onDeviceSelected] failed: %s", it) }
            )
            .let { add(ID_ASSOCIATE_IDS, it) }
    }

    /**
     * Stores the "same as in app" choice instead of a concrete device id.
     */
    fun onDeviceSameAsInAppClick() {
        widgetInteractor.setAppWidgetId(appWidgetId, WidgetDeviceIdSameAsInApp)
            .doOnComplete { SLog.v(TAG, "[onDeviceSameAsInAppClick] completed") }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    onDeviceSelected.call()
                },
                { SLog.e(TAG, "[onDeviceSameAsInAppClick] failed: %s", it) }
            )
            .let { add(ID_REMOVE_WIDGET_ID, it) }
    }
}

private const val TAG = "SelectDeviceViewModel"
private const val ID_GET_DEVICES = 1
private const val ID_ASSOCIATE_IDS = 2
private const val ID_REMOVE_WIDGET_ID = 3

/**
 * Marks only the items whose id equals deviceId. For example, with devices 5 and 7 and deviceId 7,
 * only 7 is selected.
 */
private fun Devices.mapToView(deviceId: Long): List<ItemDevice> =
    all.map {
        ItemDevice(
            deviceId = it.id,
            title = it.name,
            selected = it.id == deviceId
        )
    }
