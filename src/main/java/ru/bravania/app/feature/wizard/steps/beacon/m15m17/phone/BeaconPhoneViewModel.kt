/*
 * Keeps the beacon phone number in sync between the input field and the wizard interactor. Both
 * NodeBeaconPhone updates and user edits go through applyPhone. It cleans the number, pushes it to
 * the interactor and publishes it through phone. The node subscription is registered under
 * ID_OBSERVE_NODE with BaseViewModel's add.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import kotlin.text.Regex

import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone

/**
 * Идентификатор обсервера узла мастера.
 */
private const val ID_OBSERVE_NODE = 1

/**
 * Пустое значение номера телефона.
 */
private const val EMPTY = ""

class BeaconPhoneViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Регулярное выражение для приведения номера телефона к нормализованному виду.
     */
    private val phoneRegex: Regex = "[()\\s-]+".toRegex()

    private val phoneInternal = MutableLiveData<String>().apply { value = EMPTY }
    val phone: LiveData<String> = phoneInternal

    init {
        observeNode()
    }

    private fun observeNode() {
        add(ID_OBSERVE_NODE, wizardInteractor
            .observeNode()
            .filter { it is NodeBeaconPhone }
            .map { it as NodeBeaconPhone }
            .map { it.phone }
            .observeOn(uiScheduler)
            .subscribe { applyPhone(it) }
        )
    }

    /**
     * Применить номер телефона.
     */
    fun applyPhone(phone: String) {
        // The raw input is compared before cleaning. A value equal to the stored clean one returns
        // early, which stops a loop if the node or the field echoes it back. A formatted variant
        // of the same number is still cleaned and applied again.
        if (phone == phoneInternal.value) return
        val clean = phone.replace(phoneRegex,"")
        wizardInteractor.applyPhone(clean)
        phoneInternal.value = clean
    }

    // ===================== UI ======================

    /**
     * Обработка изменения номера телефона.
     */
    fun onPhoneChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Only newValue is used; the other parameters match a text-change callback signature.
        applyPhone(newValue.toString())
    }
}
