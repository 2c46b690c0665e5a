/*
 * Keeps the beacon password in LiveData and syncs it both ways with the wizard interactor. On
 * creation it subscribes to node updates and copies the pass of each NodeBeaconPassword node into
 * password on the UI scheduler. Text edits go back to the interactor through applyPassword.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword

private const val ID_OBSERVE_NODE = 1

private const val EMPTY = ""

internal class BeaconPassViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val passwordInternal = MutableLiveData<String>().apply { value = EMPTY }
    val password: LiveData<String> = passwordInternal

    init {
        observeNode()
    }

    private fun observeNode() {
        add(
            ID_OBSERVE_NODE,
            wizardInteractor.observeNode()
                .filter { it is NodeBeaconPassword }
                .map { it as NodeBeaconPassword }
                .map { it.pass }
                .observeOn(uiScheduler)
                .subscribe { password -> passwordInternal.value = password }
        )
    }

    private fun applyPassword(password: String) {
        // Equal values are skipped, so text that is already shown is not sent back to the
        // interactor. For example, a value just set from the node stream and then echoed by the
        // edit field stops here.
        if (passwordInternal.value != password) {
            wizardInteractor.applyPassword(password)
            passwordInternal.value = password
        }
    }

    fun onPasswordChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyPassword(newValue.toString())
    }
}
