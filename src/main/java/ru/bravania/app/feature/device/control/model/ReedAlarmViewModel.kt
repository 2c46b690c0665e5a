/*
 * Turns the interactor's device state stream into a list of alarm indicators, one per reed whose
 * alarm reports open or move, and sends tooltip clicks to the navigator. The init block first
 * seeds an empty list and then subscribes. For a selected device, each reed list that differs from
 * the previous one is sorted by number, filtered to alarmed reeds and mapped to indicators, and
 * the result is posted on the UI scheduler.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Reed
import ru.bravania.sdk.device.domain.model.ReedListImpl
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "ReedAlarmViewModel"

private const val ID_GET_REED_ALARM = 1

class ReedAlarmViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val reedListAlarmIndicatorInternal: MutableLiveData<List<ReedAlarmIndicator>> =
        MutableLiveData()
    val reedListAlarmIndicator: LiveData<List<ReedAlarmIndicator>> =
        reedListAlarmIndicatorInternal

    init {
        // Seeding before subscribing means observers get an empty list instead of null until the
        // first matching state arrives.
        reedListAlarmIndicatorInternal.value = emptyList()
        getReedAlarm()
    }

    private fun getReedAlarm() {
        val disposable: Disposable = deviceInteractor.state
            .observeOn(uiScheduler)
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device }
            .map { it.reedList }
            .distinctUntilChanged()
            .filter { it is ReedListImpl }
            .map { it as ReedListImpl }

            .map { it.reedList.sortedBy { r -> r.num } }

            .map {
                it.filter { reed ->
                    reed.alarm.open || reed.alarm.move
                }
            }
            .map { mapToView(it) }
            .subscribe(
                { reedListAlarmIndicatorInternal.value = it },
                { SLog.e(TAG, "[getReedAlarm] failed: %s", it) })

        add(ID_GET_REED_ALARM, disposable)
    }

    private fun mapToView(reedList: List<Reed>): List<ReedAlarmIndicator> = reedList.map {
        ReedAlarmIndicator(it.num)
    }

    fun onReedTooltipClick() {
        navigator.navigateToReed()
    }
}
