/*
 * Holds the phone and cmd shown by the request-pin step as LiveData, seeded from the constructor.
 * On creation it subscribes to the interactor's node stream and takes the first
 * NodeSigmodRequestPin. It then overwrites both values on uiScheduler. Phone input from typing or
 * from the contact picker is normalised, sent to the interactor and stored.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin

import io.reactivex.Scheduler

private const val EMPTY = ""

private const val ID_OBSERVE_NODE = 1

class BeaconM25RequestPinViewModel(
    private val wizardInteractor: WizardInteractor,
    phone: String?,
    cmd: String?,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    val phone: LiveData<String> get() = phoneInternal
    val cmd: LiveData<String> get() = cmdInternal

    // strips brackets, whitespace and dashes from a phone number
    private val phoneRegex = Regex("[()\\s-]+")
    /**
     * A null constructor value becomes the empty string, so observers never receive null at start.
     */
    private val phoneInternal = MutableLiveData<String>().apply { value = phone ?: EMPTY }
    private val cmdInternal = MutableLiveData<String>().apply { value = cmd ?: EMPTY }

    init {
        observeNode()
    }

    private fun observeNode() {
        // take(1) ends the subscription after the first matching node, so later nodes don't
        // overwrite user edits; add keeps it under ID_OBSERVE_NODE.
        wizardInteractor.observeNode()
            .filter { it is NodeSigmodRequestPin }
            .map { it as NodeSigmodRequestPin }
            .take(1)
            .observeOn(uiScheduler)
            .subscribe(::showNode)
            .let { add(ID_OBSERVE_NODE, it) }
    }

    private fun showNode(node: NodeSigmodRequestPin) {
        phoneInternal.value = node.phone
        cmdInternal.value = node.cmd
    }

    fun applyPhone(phone: String) {
        // Compares the raw input with the stored normalised value; "8 (900) 000-00-00" becomes
        // "89000000000", and a repeat of that stored string is ignored.
        if (phoneInternal.value != phone) {
            val parsedPhone = phone.replace(phoneRegex, EMPTY)
            wizardInteractor.applyPhone(parsedPhone)
            phoneInternal.value = parsedPhone
        }
    }

    /**
     * Only newValue is used; start, before and count are ignored.
     */
    fun onPhoneChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyPhone(newValue.toString())
    }
}
