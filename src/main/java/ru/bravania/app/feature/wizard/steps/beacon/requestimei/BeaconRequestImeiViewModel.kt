/*
 * View model that holds the phone and command to show. It starts with the constructor values and
 * then follows the wizard's node stream, replacing the info each time a NodeBeaconRequestImei
 * arrives.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.beacon.requestimei.model.BeaconImeiInfo
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei

private const val ID_OBSERVE_NODE = 1
private const val EMPTY = ""

internal class BeaconRequestImeiViewModel(
    private val wizardInteractor: WizardInteractor,
    private val phone: String?,
    private val cmd: String?,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val beaconImeiInfoInternal = MutableLiveData<BeaconImeiInfo>()
    val beaconImeiInfo: LiveData<BeaconImeiInfo> = beaconImeiInfoInternal

    init {
        // Null values become empty strings: phone null and cmd "X" give BeaconImeiInfo(phone = "",
        // cmd = "X"). This initial value is set before the subscription starts.
        beaconImeiInfoInternal.value = BeaconImeiInfo(
            phone = phone ?: EMPTY,
            cmd = cmd ?: EMPTY,
        )
        observeNode()
    }

    private fun observeNode() {
        add(
            ID_OBSERVE_NODE, wizardInteractor.observeNode()
                .filter { node -> node is NodeBeaconRequestImei }
                .map { node -> node as NodeBeaconRequestImei }
                .observeOn(uiScheduler)
                .subscribe { imei -> beaconImeiInfoInternal.value = BeaconImeiInfo(phone = imei.phone, cmd = imei.cmd) }
        )
    }

}
