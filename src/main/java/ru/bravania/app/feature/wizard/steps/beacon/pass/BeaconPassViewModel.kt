/*
 * Keeps the password on screen in step with the wizard. It starts empty and takes the pass from
 * each NodeBeaconPassword the interactor emits, delivered on the UI scheduler. User edits go back
 * to the interactor through applyPassword.
 */
package ru.bravania.app.feature.wizard.steps.beacon.pass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword

class BeaconPassViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val internalPassword = MutableLiveData<String>()
    val password: LiveData<String> = internalPassword

    init {
        internalPassword.value = EMPTY
        this.observeNode()
    }

    private fun observeNode() {
        val disposable: Disposable = wizardInteractor.observeNode()
            .filter { it is NodeBeaconPassword }
            .map { node -> node as NodeBeaconPassword }
            .map { node -> node.pass }
            .observeOn(uiScheduler)
            .subscribe { pass -> this.internalPassword.value = pass }
        // The subscription is handed to BaseViewModel under ID_OBSERVE_NODE, and the view model
        // keeps no reference of its own.
        this.add(ID_OBSERVE_NODE, disposable)
    }

    private fun applyPassword(password: String) {
        // Text equal to the current value is skipped, for example the pass just set from a node,
        // so it is not sent back to the interactor.
        if (internalPassword.value == password) return
        wizardInteractor.applyPassword(password)
        this.internalPassword.value = password
    }

    /// --- text change listeners
    fun onPasswordChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyPassword(newValue.toString())
    }

}

private const val ID_OBSERVE_NODE = 1
private const val EMPTY = ""
