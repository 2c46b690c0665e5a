/*
 * Shows the reed sensors of the selected device as a sorted list and passes the screen's clicks to
 * the navigator. When it is created, it subscribes to the device interactor's state stream. Each
 * StateSelected emission stores the device id and is turned into Reed items by the overloaded
 * mapToView functions, and those items are published through reedList. onEditClick needs the
 * stored id to open the edit screen.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValue
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.ReedList
import ru.bravania.sdk.device.domain.model.ReedListImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureImpl

private const val TAG = "ReedViewModel"

/**
 * Key under which the state subscription is registered with the base class.
 */
private const val ID_GET_REED = 1

class ReedViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val _reedList = MutableLiveData<List<Reed>>(emptyList())
    /**
     * Set from every selected state and stays null until the first one arrives.
     */
    private val _deviceId = MutableLiveData<Long>()

    val reedList: LiveData<List<Reed>> = _reedList

    init {
        getReed()
    }

    private fun getReed() {
        // observeOn comes first so that the setValue writes below run on uiScheduler. States other
        // than StateSelected are dropped, which leaves the list at its last value. After an error
        // the stream ends and the list stops updating.
        val disposable = deviceInteractor.state
            .observeOn(uiScheduler)
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .doOnNext { _deviceId.value = it.device.id }
            .map { mapToView(reedList = it.device.reedList, editAvailable = editAvailable(it)) }
            .subscribe(
                    { _reedList.value = it },
                    { SLog.e(TAG, "[getReed] failed: %s", it) }
            )
        add(ID_GET_REED, disposable)
    }

    fun onInfoClick() {
        navigator.navigateToReedInstruction()
    }

    /**
     * If no device has been selected yet, the id is null and the click is ignored.
     */
    fun onEditClick(item: Reed) {
        _deviceId.value?.let {
            navigator.navigateToReedEdit(
                    index = item.number,
                    deviceId = it,
                    reedName = item.name
            )
        }
    }

    fun onBackPressed() {
        navigator.navigateUp()
    }

    /**
     * Only a ReedListImpl produces items, ordered by num, so reeds numbered 3, 1, 2 come out as 1,
     * 2, 3. Every item gets the same editAvailable flag.
     */
    private fun mapToView(reedList: ReedList, editAvailable: Boolean): List<Reed> {
        return if (reedList is ReedListImpl) {
            reedList.reedList
                .sortedBy { it.num }
                .map {
                    Reed(
                            name = it.name,
                            number = it.num,
                            temp = mapToView(it.temp),
                            voltage = mapToView(it.voltage),
                            state = mapToView(it.state),
                            alarm = mapToView(it.alarm),
                            editAvailable = editAvailable
                    )
                }
        } else emptyList()
    }

    private fun mapToView(temp: Temperature): ReedTemp {
        return if (temp is TemperatureImpl) ReedTempImpl(value = temp.value) else ReedTempEmpty
    }

    /**
     * Voltage is shown only for a BatteryImpl whose value is a BatteryValueVolt. Any other battery
     * or value type becomes ReedVoltageEmpty.
     */
    private fun mapToView(battery: Battery): ReedVoltage {
        return if (battery is BatteryImpl) {
            mapToView(battery.value)
        } else ReedVoltageEmpty
    }

    private fun mapToView(batteryValue: BatteryValue): ReedVoltage {
        return when (batteryValue) {
            is BatteryValueVolt -> ReedVoltageImpl(batteryValue.value)
            else -> ReedVoltageEmpty
        }
    }

    /**
     * Copies the connect, open and move flags of the domain state into the screen's own ReedState
     * type.
     */
    private fun mapToView(reedState: ru.bravania.sdk.device.domain.model.ReedState): ru.bravania.app.feature.device.settings.reed.ReedState {
        return ru.bravania.app.feature.device.settings.reed.ReedState(
                connect = reedState.connect,
                open = reedState.open,
                move = reedState.move
        )
    }

    /**
     * Editing needs both GSM and XML config support. For example, gsm true with xml false gives
     * false, and that disables edit on every reed.
     */
    private fun editAvailable(selected: StateSelected): Boolean {
        val supportedFeatures = selected.device.supportedFeatures
        val gsm = supportedFeatures.gsm
        val xml = supportedFeatures.config.xml
        return gsm and xml
    }
}
