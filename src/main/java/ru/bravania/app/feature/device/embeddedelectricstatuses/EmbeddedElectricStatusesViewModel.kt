/*
 * Exposes the selected device's electric statuses as LiveData for the embedded block and forwards
 * a tap to the navigator. On construction it puts in a default status item, then subscribes to the
 * interactor's device state stream. It keeps only selected-device states and maps each new status
 * to a view item on the UI scheduler.
 */
package ru.bravania.app.feature.device.embeddedelectricstatuses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.electricstatuses.mapToView
import ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

class EmbeddedElectricStatusesViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {
    // region Properties

    private val _electricStatus = MutableLiveData<ItemElectricStatus>()

    /** Текущие электрические статусы устройства. */
    val electricStatus: LiveData<ItemElectricStatus> = _electricStatus

    // endregion

    // region Constructor

    init {
        // The default item gives the layout a value before the first selected state arrives; it
        // must be set before subscribing, or it could overwrite a status already delivered.
        _electricStatus.value = ItemElectricStatus()
        observeElectricStatuses()
    }

    // endregion

    // region Methods

    /** Открыть секцию электрических статусов устройства. */
    fun openElectricStatuses() {
        navigator.navigateToElectricStatuses()
    }

    // endregion

    // region Observers

    private fun observeElectricStatuses() {
        // Drops non-selected states; distinctUntilChanged skips a status equal to the previous
        // one, so the LiveData changes only on a real difference.
        val disposable = deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.electricStatus }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.v(TAG, "[observeElectricStatuses] statuses: %s", it)
                    _electricStatus.value = it.mapToView()
                },
                {
                    // An error ends this Rx subscription, so the last shown status stays and no
                    // more updates arrive.
                    SLog.e(TAG, "[observeElectricStatuses] failed: %s", it)
                },
            )
        // Registers the subscription with the base view model under a fixed id.
        add(ID_OBSERVE_STATUSES, disposable)
    }

    // endregion
}

private const val TAG = "EmbeddedElectricStatusesViewModel"
private const val ID_OBSERVE_STATUSES = 1
