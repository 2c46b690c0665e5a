/*
 * Holds one session and resolves its IP to a city name for display. At construction it starts a
 * single lookup through the maps interactor when the session has an IP. It raises inProgress while
 * subscribing, lowers it when the lookup finishes, and publishes the city through geo.
 */
package ru.bravania.app.feature.profile.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.maps.domain.model.AddressCityImpl

private const val TAG = "ActiveSessionViewModel"

class ActiveSessionViewModel(
    val session: ItemActiveSessionImpl,
    private val mapsInteractor: MapsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean> = inProgressInternal

    private val geoInternal = MutableLiveData<String>()
    val geo: LiveData<String> = geoInternal

    /**
     * Seeding the values means observers see false and an empty string before any lookup result.
     */
    init {
        inProgressInternal.value = false
        geoInternal.value = EMPTY

        // A null IP skips the lookup, so geo stays empty and inProgress stays false.
        session.ip
            ?.let { getAddressByIp(it) }
    }

    /**
     * Cities that are not AddressCityImpl are filtered out, leaving geo empty. Errors are only
     * logged. The subscription goes to the base class add under ID_ADDRESS.
     */
    private fun getAddressByIp(ip: String) = mapsInteractor.getAddressByIp(ip)
        .doOnSubscribe {
            SLog.v(TAG, "[getAddressByIp] ip: %s", ip)
            inProgressInternal.setDistinctValue(true)
        }
        .map { it.city }
        .filter { it is AddressCityImpl }
        .map { it as AddressCityImpl }
        .doOnSuccess { SLog.v(TAG, "[getAddressByIp] succeed: %s", it) }
        .observeOn(uiScheduler)
        .doFinally { inProgressInternal.setDistinctValue(false) }
        .subscribe(
            { geoInternal.value = it.city },
            { SLog.e(TAG, "[getAddressByIp] failed: %s", it) }
        )
        .let { add(ID_ADDRESS, it) }
}
