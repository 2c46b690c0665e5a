/*
 * Feeds an electric-status screen from the device interactor's state stream through two
 * independent Rx chains started in init. The first follows the selected device's id, refreshes
 * that vehicle's config, then switches to its resources and publishes them, caching defined ones.
 * The second publishes each distinct electric status of the selected device after flattening it
 * with mapToView. Both LiveData holders are seeded before the chains emit (cached resources,
 * default status), so observers never see null. mapToView turns the domain's Impl/Empty variants
 * into view items, preferring percent values over kWh and deriving bar positions from ratios.
 */
package ru.bravania.app.feature.device.electricstatuses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.app.device.ItemVehicleResources
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.toItemResources
import ru.bravania.app.feature.device.control.VehicleStorageHelper
import ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthKwth
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthPercent
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueIndicatorEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueIndicatorImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueKwth
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValuePercent
import ru.bravania.app.feature.device.electricstatuses.models.ItemCurrent
import ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemGain
import ru.bravania.app.feature.device.electricstatuses.models.ItemGainEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemGainImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimit
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicator
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicatorEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicatorImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitKwth
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitPercent
import ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFull
import ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullImpl
import ru.bravania.sdk.device.domain.model.ChargeStateEmpty
import ru.bravania.sdk.device.domain.model.ChargeStateImpl
import ru.bravania.sdk.device.domain.model.ChargingStatus
import ru.bravania.sdk.device.domain.model.ChargingStatusImpl
import ru.bravania.sdk.device.domain.model.CurrentBatteryValueImpl
import ru.bravania.sdk.device.domain.model.CurrentEmpty
import ru.bravania.sdk.device.domain.model.CurrentImpl
import ru.bravania.sdk.device.domain.model.ElectricStatus
import ru.bravania.sdk.device.domain.model.ElectricStatusImpl
import ru.bravania.sdk.device.domain.model.GainEmpty
import ru.bravania.sdk.device.domain.model.GainImpl
import ru.bravania.sdk.device.domain.model.HealthImpl
import ru.bravania.sdk.device.domain.model.LidStatusImpl
import ru.bravania.sdk.device.domain.model.MaxLimitImpl
import ru.bravania.sdk.device.domain.model.Port
import ru.bravania.sdk.device.domain.model.PortErrorStatusImpl
import ru.bravania.sdk.device.domain.model.TimeToFullEmpty
import ru.bravania.sdk.device.domain.model.TimeToFullImpl

/**
 * Each chain's disposable is passed to add with its own id (1 for resources, 2 for statuses).
 */
internal class ElectricStatusesViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val vehicleResourcesCache: VehicleStorageHelper,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Seeded synchronously from the cache, so the last known resources show before the refresh and
     * load below finish.
     */
    private val vehicleResourcesInternal = MutableLiveData<ItemVehicleResources>().apply {
        value = vehicleResourcesCache.getCachedResources()
    }

    /**
     * A default item is set at once so the screen can render before the first status arrives.
     */
    private val electricStatusInternal: MutableLiveData<ItemElectricStatus> = MutableLiveData<ItemElectricStatus>().apply {
        value = ItemElectricStatus()
    }

    val vehicleResources: LiveData<ItemVehicleResources> = vehicleResourcesInternal

    val electricStatus: LiveData<ItemElectricStatus> = electricStatusInternal

    init {
        observeVehicleResources()
        observeElectricStatuses()
    }

    fun onBackPressed() {
        navigator.navigateUp()
    }

    private fun observeVehicleResources() {
        // The filter and cast keep only selected-device states, and distinctUntilChanged stops
        // re-fetching when other fields of the same device change. Both switch operators drop the
        // work for a previous device as soon as a new id arrives. The error handler only logs, and
        // once onError fires this chain delivers nothing further.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .doOnNext { deviceId ->
                SLog.d(LOG_TAG_NAME, "[observeVehicleResources] deviceId: %s", deviceId)
            }
            .switchMapSingle { deviceId ->
                // A failed config refresh still lets the resources load
                vehiclesInteractor.refreshConfig(deviceId)
                    .map { deviceId }
                    .onErrorResumeNext { Single.just(deviceId) }
            }
            .switchMap { deviceId ->
                vehiclesInteractor.getResources(deviceId)
            }
            .observeOn(uiScheduler)
            .subscribe({ resources ->
                SLog.d(LOG_TAG_NAME, "[observeVehicleResources] succeed: %s", resources)
                // The value is assigned directly, so it is written on the thread chosen by
                // observeOn(uiScheduler) above.
                vehicleResourcesInternal.value = mapToResources(resources)
            }, { e ->
                SLog.e(LOG_TAG_NAME, "[observeVehicleResources] failed: %s", e)
            })
            .let { add(1, it) }
    }

    /**
     * Default resources map to the shared default item and are not cached, so the cache keeps the
     * last defined set. Defined resources are written to the cache before being returned, which is
     * what the next seeding at construction reads back.
     */
    private fun mapToResources(resources: VehicleResources): ItemVehicleResources {
        return when (resources) {
            is VehicleResourcesDefault -> ItemVehicleResourcesDefault
            is VehicleResourcesDefined -> {
                val result = resources.toItemResources()
                vehicleResourcesCache.cacheResources(result)

                result
            }
        }
    }

    private fun observeElectricStatuses() {
        // distinctUntilChanged compares statuses with equals, so a state update that leaves the
        // status equal causes no remapping or LiveData write.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.electricStatus }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe({ status ->
                SLog.v(LOG_TAG_NAME, "[observeElectricStatuses] statuses: %s", status)

                electricStatusInternal.value = status.mapToView()
            }, { e ->
                SLog.e(LOG_TAG_NAME, "[observeElectricStatuses] failed: %s", e)
            })
            .let { add(2, it) }
    }

    companion object {
        private const val LOG_TAG_NAME: String = "ElectricStatusesViewModel"
    }
}

/**
 * Turns a ratio in 0..1 into whole percent.
 */
private const val PERCENT_MULTIPLIER = 100

/**
 * Any status that is not ElectricStatusImpl maps to a default item. Each shown quantity prefers
 * the percent form, falls back to kWh, and ends at its Empty item.
 */
fun ElectricStatus.mapToView(): ItemElectricStatus {
    if (this !is ElectricStatusImpl) return ItemElectricStatus()
    
    // With both percent and kWh present, only the percent is shown; the kWh value is used only
    // when the percent is absent.
    val batteryValue = when (val pct = batteryPercent) {
        is CurrentBatteryValueImpl -> ItemBatteryValuePercent(pct.value)
        else -> when (val kwth = batteryKwth) {
            is CurrentBatteryValueImpl -> ItemBatteryValueKwth(kwth.value)
            else -> ItemBatteryValueEmpty
        }
    }

    val batteryIndicator = when {
        batteryPercent is CurrentBatteryValueImpl -> ItemBatteryValueIndicatorImpl((batteryPercent as CurrentBatteryValueImpl).value)
        // Example: 20 kWh charged of a 60 kWh capacity gives 20f / 60 * 100 = 33.33, truncated by
        // toInt to 33. toFloat keeps the division from being integer division. A capacity of 0
        // makes the float quotient Infinity, which toInt turns into Int.MAX_VALUE.
        batteryKwth is CurrentBatteryValueImpl && healthKwth is HealthImpl -> {
            // Charge in kWh as a percentage of the battery's kWh capacity
            ItemBatteryValueIndicatorImpl(((batteryKwth as CurrentBatteryValueImpl).value.toFloat() / (healthKwth as HealthImpl).value * PERCENT_MULTIPLIER).toInt())
        }
        else -> ItemBatteryValueIndicatorEmpty
    }

    // Health follows the same order: percent, then kWh, then empty.
    val batteryHealth = when (val pct = healthPercent) {
        is HealthImpl -> ItemBatteryHealthPercent(pct.value)
        else -> when (val kwth = healthKwth) {
            is HealthImpl -> ItemBatteryHealthKwth(kwth.value)
            else -> ItemBatteryHealthEmpty
        }
    }

    // Declared without initializers, so every branch of the when below must assign all six before
    // they are read.
    val portsList: List<Port>
    val maxLimit: ItemLimit
    val limitIndicator: ItemLimitIndicator
    val current: ItemCurrent
    val timeToFull: ItemTimeToFull
    val gain: ItemGain

    // The two branches have no else, so the definite assignment above compiles only while they
    // cover every charge state type.
    when (val state = chargeState) {
        is ChargeStateImpl -> {
            portsList = state.ports
            
            maxLimit = when (val pct = state.maxLimitPercent) {
                is MaxLimitImpl -> ItemLimitPercent(pct.value)
                else -> when (val kwth = state.maxLimitKwth) {
                    is MaxLimitImpl -> ItemLimitKwth(kwth.value)
                    else -> ItemLimitEmpty
                }
            }
            
            // Same ratio as the battery bar, but for the charge limit: a 48 kWh limit on a 60 kWh
            // capacity gives 80.
            limitIndicator = when {
                state.maxLimitPercent is MaxLimitImpl -> ItemLimitIndicatorImpl((state.maxLimitPercent as MaxLimitImpl).value)
                state.maxLimitKwth is MaxLimitImpl && healthKwth is HealthImpl -> {
                    ItemLimitIndicatorImpl(((state.maxLimitKwth as MaxLimitImpl).value.toFloat() / (healthKwth as HealthImpl).value * PERCENT_MULTIPLIER).toInt())
                }
                else -> ItemLimitIndicatorEmpty
            }
            
            // Like timeToFull and gain below, this has no else and relies on the two listed
            // variants covering every case.
            current = when (val c = state.current) {
                is CurrentImpl -> ItemCurrentImpl(c.value)
                is CurrentEmpty -> ItemCurrentEmpty
            }
            
            timeToFull = when (val t = state.timeToFull) {
                is TimeToFullImpl -> ItemTimeToFullImpl(t.value)
                is TimeToFullEmpty -> ItemTimeToFullEmpty
            }
            
            gain = when (val g = state.gain) {
                is GainImpl -> ItemGainImpl(g.value)
                is GainEmpty -> ItemGainEmpty
            }
        }
        is ChargeStateEmpty -> {
            // With no charge state there are no ports, so only the vehicle-level charging status
            // can make the flags below true.
            portsList = emptyList()
            maxLimit = ItemLimitEmpty
            limitIndicator = ItemLimitIndicatorEmpty
            current = ItemCurrentEmpty
            timeToFull = ItemTimeToFullEmpty
            gain = ItemGainEmpty
        }
    }

    // Charging if the vehicle-level status or any port reports charging; statuses that are not
    // ChargingStatusImpl count as not charging.
    val canCharging = isCurrentlyCharging(chargingStatus) || portsList.any { isCurrentlyCharging(it.chargingStatus) }
    // Only LidStatusImpl and PortErrorStatusImpl values count. Any other lid or error status reads
    // as closed or error-free, and an empty port list gives false for both.
    val lidOpened = portsList.any { (it.lidStatus as? LidStatusImpl)?.isOpen ?: false }
    val error = portsList.any { (it.errorStatus as? PortErrorStatusImpl)?.error ?: false }

    return ItemElectricStatus(
        batteryValue = batteryValue,
        batteryValueIndicator = batteryIndicator,
        batteryHealth = batteryHealth,
        isCharging = canCharging,
        hasOpenLid = lidOpened,
        hasPortError = error,
        limit = maxLimit,
        limitIndicator = limitIndicator,
        current = current,
        timeToFull = timeToFull,
        gain = gain
    )
}

/**
 * The safe cast and the == true comparison turn both a non-Impl status and a null result into
 * false.
 */
private fun isCurrentlyCharging(chargingStatus: ChargingStatus): Boolean {
    return (chargingStatus as? ChargingStatusImpl)?.isCharging == true
}
