/*
 * Holds the trigger item and the currently chosen code. On and Off pick the item's on or off code,
 * with on as the start value. Send emits the phone and the chosen code as a one-shot openSmsApp
 * event.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.app.feature.appsupport.model.DeviceSmsData
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

class TriggerCommandViewModel(
    private val itemCommand: ItemCommandTrigger
) : BaseViewModel() {


    private val itemInternal = MutableLiveData<ItemCommandTrigger>()
    private val codeToSendInternal = MutableLiveData<String?>()

    val item: LiveData<ItemCommandTrigger> = itemInternal
    val codeToSend: LiveData<String?> = codeToSendInternal

    val openSmsApp = SingleLiveEvent<DeviceSmsData>()

    init {
        itemInternal.value = itemCommand
        codeToSendInternal.value = itemCommand.on
    }

    fun onOnClick() {
        codeToSendInternal.setDistinctValue(itemCommand.on)
    }

    fun onOffClick() {
        codeToSendInternal.setDistinctValue(itemCommand.off)
    }

    fun onSendClick() {
        // Send does nothing if the phone or the chosen code is null. For example, after Off it
        // emits DeviceSmsData(phone, itemCommand.off).
        val phone = itemInternal.value?.phone ?: return
        val code = codeToSendInternal.value ?: return

        openSmsApp.value = DeviceSmsData(phone, code)
    }
}
