/*
 * Holds the phone and command shown on the IMEI request screen. It starts from the constructor
 * values and then replaces them with each NodeBeaconRequestImei emitted by the wizard interactor.
 * Other node types are ignored. The subscription is registered with the base class under
 * ID_OBSERVE_NODE.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei

internal class BeaconRequestImeiViewModel(
        private val wizardInteractor: WizardInteractor,
        phone: String?,
        cmd: String?,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val beaconImeiInfoInternal = MutableLiveData<BeaconImeiInfo>().apply {
        // Null arguments become empty strings, and the value is set at once so the binding has
        // data before any node arrives.
        value = BeaconImeiInfo(phone = phone ?: EMPTY, cmd = cmd ?: EMPTY)
    }

    val beaconImeiInfo: LiveData<BeaconImeiInfo> = beaconImeiInfoInternal

    init {
        observeNode()
    }

    private fun observeNode() {
        add(ID_OBSERVE_NODE, wizardInteractor
                .observeNode()
                .filter { it is NodeBeaconRequestImei }
                .map { it as NodeBeaconRequestImei }
                .observeOn(uiScheduler)
                .subscribe {
                    beaconImeiInfoInternal.value = BeaconImeiInfo(phone = it.phone, cmd = it.cmd)
                }
        )
    }
}

private const val EMPTY = ""

private const val ID_OBSERVE_NODE = 1
