package ru.bravania.app.feature.appsettings.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

/**
 * State of the update reason dialog. A tap checks one reason and unchecks the rest; accept sends
 * the checked reason's id, or Empty when none is checked.
 */
class WidgetUpdateReasonViewModel(
    list: List<ItemUpdateReason>
) : BaseViewModel() {

    private val itemsInternal = MutableLiveData(list)
    val items: LiveData<List<ItemUpdateReason>> = itemsInternal

    val onAccept = SingleLiveEvent<ItemSelectedUpdateReason>()

    fun onItemClick(item: ItemUpdateReason) {
        itemsInternal.value = itemsInternal.value.orEmpty().map { it.copy(checked = it.id == item.id) }
    }

    fun onAcceptClick() {
        val checked = itemsInternal.value.orEmpty().firstOrNull { it.checked }
        onAccept.value = if (checked != null) ItemSelectedUpdateReasonImpl(checked.id) else ItemSelectedUpdateReasonEmpty
    }
}
