/*
 * Keeps the phone number of this step in step with the wizard interactor in both directions. Text
 * edits, picked contacts and phones from NodeBeaconM13Phone nodes all pass through applyPhone.
 * applyPhone removes formatting characters, sends the result to the interactor and publishes it
 * through phone.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Phone

private const val EMPTY = ""

private const val ID_OBSERVE_NODE = 1

internal class BeaconM13PhoneViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    // Formatting characters stripped from the entered phone number
    private val phoneRegex = """[()\s-]+""".toRegex()

    private val phoneInternal = MutableLiveData<String>()
    val phone: LiveData<String> = phoneInternal

    init {
        // Starting at an empty string means an empty incoming phone matches and is not applied.
        this@BeaconM13PhoneViewModel.phoneInternal.value = EMPTY

        observeNode()
    }

    private fun observeNode() {
        add(ID_OBSERVE_NODE, wizardInteractor.observeNode()
            .filter { it is NodeBeaconM13Phone }
            .map { it as NodeBeaconM13Phone }
            .map { it.phone }
            .observeOn(uiScheduler)
            .subscribe { applyPhone(it) })
    }

    fun applyPhone(phone: String) {
        // The check stops a value that comes back unchanged from being applied again. The raw
        // input is compared with the stored cleaned value. For example, "(912) 345-67" differs
        // from the stored "91234567", so it is cleaned and sent again with the same result.
        if (phoneInternal.value != phone) {
            val processedPhone = phone.replace(phoneRegex, EMPTY)

            wizardInteractor.applyPhone(processedPhone)

            this@BeaconM13PhoneViewModel.phoneInternal.value = processedPhone
        }
    }

    /**
     * Matches the shape of a text-change callback; only the new text is used.
     */
    fun onPhoneChanged(
        newValue: CharSequence,
        @Suppress("UNUSED_PARAMETER") start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int,
        @Suppress("UNUSED_PARAMETER") count: Int
    ) {
        applyPhone(newValue.toString())
    }
}
