/*
 * Turns the device state stream into a location item for the dialog and raises copy, route and
 * dismiss events from its buttons. The subscription starts in the constructor, and each state is
 * moved to uiScheduler before it is applied. Only a selected device with a GeoImpl fix gives an
 * ItemGeoDefined, and every other case gives ItemGeoNone. Both click handlers act only on a
 * defined location, but they request dismiss in every case.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.map.model.ItemGeo
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

private const val ID_STATE: Int = 1

internal class DeviceLocationViewModel constructor(
    private val deviceInteractor: DeviceInteractor,
    private val dayNameProvider: DayNameProvider,
    private val coordinatesCopyManager: CoordinatesCopyManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val fullDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * The leading space separates the time from the day name it is appended to, so a fix at 14:05
     * today reads as the today text followed by " 14:05".
     */
    private val dateFormat = SimpleDateFormat(" HH:mm", Locale.getDefault())
    /**
     * Starts as ItemGeoNone, so clicks that come before the first state only dismiss.
     */
    private val geoInternal: MutableLiveData<ItemGeo> = MutableLiveData<ItemGeo>().apply {
        value = ItemGeoNone
    }

    val onRouteClicked: SingleLiveEvent<ItemGeoDefined> = SingleLiveEvent()
    val onDismiss: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        listenState()
    }

    private fun listenState() {
        // applyState writes the LiveData with setValue, which must run on the main thread, so
        // uiScheduler has to be that thread.
        add(ID_STATE, deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribeBy(onNext = ::applyState))
    }

    private fun applyState(state: State) {
        when (state) {
            is StateSelected -> geoInternal.value = mapToView(state.device.geo, state.device.supportedFeatures.geo)
            else -> geoInternal.value = ItemGeoNone
        }
    }

    fun onCopyClick() {
        (geoInternal.value as? ItemGeoDefined)?.run { coordinatesCopyManager.copy(lat, lng) }
        onDismiss.call()
    }

    fun onRouteClick() {
        (geoInternal.value as? ItemGeoDefined)?.run { onRouteClicked.value = this }
        onDismiss.call()
    }

    private fun mapToView(geo: Geo, hasFeature: Boolean): ItemGeo {
        return when (geo) {
            is GeoImpl -> {
                // time carries the formatted fix time. TimestampEmpty leaves it as an empty
                // string.
                val formattedDate = when (val timestamp = geo.timestamp) {
                    is TimestampEmpty -> {
                        ""
                    }
                    is TimestampImpl -> {
                        val date = timestamp.date
                        // Today is checked before yesterday. A fix older than yesterday falls
                        // through to the full date and time pattern.
                        when {
                            DateUtil.isToday(date) -> "${dayNameProvider.today}${dateFormat.format(date)}"
                            DateUtil.isYesterday(date) -> "${dayNameProvider.yesterday}${dateFormat.format(date)}"
                            else -> fullDateFormat.format(date)
                        }
                    }
                }
                // supportGps comes from the device's supported-features flag, not from the fix
                // itself, so a defined location can still report it as false.
                ItemGeoDefined(
                        time = formattedDate,
                        lat = geo.latitude,
                        lng = geo.longitude,
                        speed = geo.speed,
                        isMoving = geo.isMoving,
                        satelliteCount = geo.satelliteCount,
                        radius = geo.radius,
                        supportGps = hasFeature
                )
            }
            else -> ItemGeoNone
        }
    }
}
