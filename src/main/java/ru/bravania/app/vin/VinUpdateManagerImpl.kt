/*
 * Keeps the VIN stored in a device's About settings in step with the VIN reported by the Bluetooth
 * VinManager. updateVin watches device state and reduces it to the id of each newly selected
 * device. For that id it listens to the VIN stream and passes on only values that differ from the
 * last one seen. Each changed VIN is written through SettingsInteractor by the private updateVin,
 * which reads the About, rewrites it and saves it. The whole chain is held in Disposables under
 * one fixed key.
 */
package ru.bravania.app.vin

import io.reactivex.Completable
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.common.bluetooth.Vin
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.AboutImpl

private const val TAG = "VinUpdateManager"
private const val ID_OBSERVE_DEVICE_STATE = 1
private const val EMPTY = ""

class VinUpdateManagerImpl(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val vinManagerProvider: VinManagerProvider
) : VinUpdateManager {

    /**
     * Holds the device-state subscription under ID_OBSERVE_DEVICE_STATE.
     */
    private val disposables = Disposables()

    override fun updateVin() {
        // Local to each updateVin call, so a second call starts its own comparison afresh. It is
        // set in doOnNext before the settings write runs, so a VIN whose write fails still counts
        // as already seen.
        var currentVin = Vin(EMPTY)
        // A newly selected device replaces the earlier device's stream, but currentVin is kept, so
        // an unchanged VIN is skipped even after switching device.
        disposables.add(ID_OBSERVE_DEVICE_STATE, deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { selected -> selected.device.id }
            .distinctUntilChanged()
            .switchMapCompletable { deviceId ->
                vinManagerProvider.getVinManager()
                    .vin
                    .filter { it.vin != currentVin.vin }
                    .doOnNext { currentVin = it }
                    .flatMapCompletable { updateVin(deviceId, it) }
            }
            .subscribe({
                SLog.v(TAG, "[updateVin] completed")
            }, {
                // Any error from device state, the VIN stream or a settings write ends the whole
                // chain here. No further VIN changes are handled until updateVin is called again.
                SLog.e(TAG, "[updateVin] failed: %s", it)
            }))
    }

    /**
     * Writes the VIN read from the unit into AboutImpl and marks it approved; other About types are
     * saved back unchanged.
     */
    private fun updateVin(deviceId: Long, vin: Vin): Completable {
        // Read, rewrite and save form one chain, so the returned Completable fails if either
        // getAbout or setAbout fails.
        return settingsInteractor
            .getAbout(deviceId)
            .map { if (it is AboutImpl) it.copy(vin = vin.vin, vinApproved = true) else it }
            .flatMapCompletable { settingsInteractor.setAbout(deviceId, it) }
            .doOnSubscribe { SLog.v(TAG, "[updateVin] no args") }
            .doOnComplete { SLog.v(TAG, "[updateVin] completed") }
            .doOnError { SLog.e(TAG, "[updateVin] failed: %s", it) }
    }
}
