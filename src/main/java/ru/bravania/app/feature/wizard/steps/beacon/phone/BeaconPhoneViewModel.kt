/*
 * Keeps the phone field and the wizard's beacon phone in step. Input from the view or a contact,
 * and phones emitted by the wizard node stream, all pass through applyPhone, which strips
 * formatting before storing and forwarding.
 */
package ru.bravania.app.feature.wizard.steps.beacon.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone

@Suppress("MemberVisibilityCanBePrivate")
internal class BeaconPhoneViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Matches runs of parentheses, whitespace and hyphens, so "+7 (912) 345-67-89" becomes
     * "+79123456789".
     */
    private val phoneRegex = "[()\\s-]+".toRegex()
    private val phoneInternal = MutableLiveData<String>().apply { value = EMPTY }
    val phone: LiveData<String> = phoneInternal

    init {
        observeNode()
    }

    private fun observeNode() {
        add(
            /*id*/ ID_OBSERVE_NODE,
            /*disposable*/ wizardInteractor
                .observeNode()
                .filter { it is NodeBeaconPhone }
                .map { it as NodeBeaconPhone }
                .map { it.phone }
                .observeOn(uiScheduler)
                .subscribe { phone -> applyPhone(phone) }
        )
    }

    fun applyPhone(phone: String) {
        phoneInternal.run {
            // Compares the raw input with the stored stripped value; when the node stream returns
            // an already stored phone, nothing is re-sent.
            if (value != phone) {
                phone
                    .replace(regex = phoneRegex, replacement = EMPTY)
                    .also {
                        wizardInteractor.applyPhone(it)
                        value = it
                    }
            }
        }
    }

    /**
     * Matches the TextWatcher onTextChanged shape; only newValue is used.
     */
    fun onPhoneChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        applyPhone(newValue.toString())
    }
}
