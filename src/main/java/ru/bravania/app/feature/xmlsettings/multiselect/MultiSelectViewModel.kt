/*
 * Observes one device's settings, reads a single field's current and original integer values and
 * turns the field's multi-select entries into tooltip and checkbox rows, each checkbox tied to a
 * bit mask inside that integer. The subscription fills context, value and origValue before
 * building rows, because mapToDomain reads value and origValue through isChecked and isDirty. A
 * click flips the clicked mask's bits, sends the typed result through the interactor and keeps the
 * new number for the next click. Stream failures go to the one-shot error event.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.xmlsettings.getNumber
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

private const val TAG = "MultiSelectViewModel"
private const val ID_SETTINGS = 1

class MultiSelectViewModel(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val valuesInternal = MutableLiveData<ValueList>()
    private val titleInternal = MutableLiveData<String>()

    val values: LiveData<ValueList> = valuesInternal
    val title: LiveData<String> = titleInternal
    val error = SingleLiveEvent<Throwable>()

    /**
     * Latest settings context, kept so onValueClick can look up the field and its type again.
     */
    private val context = MutableLiveData<XmlSettingsContext>()
    /**
     * Field's current integer holding every checkbox bit; origValue below holds the original one
     * that rows are compared against to mark them modified.
     */
    private val value = MutableLiveData<Int>()
    private val origValue = MutableLiveData<Int>()

    init {
        observeSettings()
    }

    private fun observeSettings() {
        SLog.d(TAG, "[loadSettings] noargs")
        // Results move onto uiScheduler because the success handler sets LiveData values directly.
        val disposable = settingsInteractor.observeSettings(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[loadSettings] subs") }
            .doFinally { SLog.d(TAG, "[loadSettings] finally") }
            .subscribe(
                { settings ->
                    val context = settings.context.also { this.context.value = it }
                    val field = context.getField(fieldInfo.fieldId)
                    context.getValue(fieldInfo.fieldId)?.also {
                        value.value = it.getNumber()
                    }
                    context.getOrigValue(fieldInfo.fieldId)?.also {
                        origValue.value = it.getNumber()
                    }
                    SLog.d(TAG, "[loadSettings] field: %s value = %s typedValue = %s", field, value.value, origValue.value)
                    // Without the field, title and rows keep their previous state.
                    if (field != null) {
                        titleInternal.value = field.name
                        valuesInternal.value = field.mapToDomain()
                    }
                },
                { error ->
                    SLog.e(TAG, "[loadSettings] failed: %s", error)
                    this.error.postValue(error)
                }
            )
        add(ID_SETTINGS, disposable)
    }

    private fun Field.mapToDomain(): ValueList {
        val items = mutableListOf<ItemFieldUI>()
        // A blank tooltip gets no row; otherwise it comes first, before the checkboxes.
        tooltip?.takeIf { it.isNotBlank() }?.also { tooltip ->
            items += TooltipItem(tooltip)
        }

        // Entries without a stored mask get no row, but index i still counts them, so position
        // stays the index into values that onValueClick reads back.
        widget?.multiSelectBox?.values?.forEachIndexed { i, value ->
            value.storedValue?.also { mask ->
                items += CheckboxItem(
                    position = i,
                    title = value.name.orEmpty(),
                    modified = isDirty(mask),
                    selected = isChecked(mask)
                )
            }
        }

        return if (items.isEmpty()) ValueListEmpty else ValueListImpl(items)
    }

    /**
     * Returns null when the context, field, entry or mask is missing. Example: value 5 with mask 4
     * is checked, so the new value is 5 and not 4 = 1; mask 2 is unchecked, giving 5 or 2 = 7.
     * With no current value the result is 0.
     */
    fun onValueClick(item: ItemFieldUI): Unit? {
        val context = this.context.value ?: return null
        val field = context.getField(fieldInfo.fieldId) ?: return null
        val value = field.widget?.multiSelectBox?.values?.get(item.position)

        return value?.storedValue?.let { mask ->
            // A checked mask is cleared, an unchecked one is set
            val newValue = if (isChecked(mask)) {
                SLog.v(TAG, "[onValueClick] position: %s, mask: %s, checked: %s", item.position, mask, true)
                this.value.value?.let { it and mask.inv() }
            } else {
                SLog.v(TAG, "[onValueClick] position: %s, mask: %s, checked: %s", item.position, mask, false)
                this.value.value?.let { it or mask }
            } ?: 0
            SLog.v(TAG, "[onValueClick] newValue: %s", newValue)
            val typedNewValue = context.getType(fieldInfo.fieldId)?.valueOf(newValue)
            if (typedNewValue != null) {
                SLog.v(TAG, "[onValueClick] typedNewValue: %s", typedNewValue)
                settingsInteractor.putUserValue(deviceId, fieldInfo.groupName, fieldInfo.fieldId, typedNewValue)
            }
            // Kept locally even when no typed value was sent.
            this.value.value = newValue
        }
    }

    /**
     * Checked when the value shares a bit with the mask, or when no value is known; value 5 with
     * mask 4 gives 4, so checked, while mask 2 gives 0.
     */
    private fun isChecked(mask: Int): Boolean = !value.value.let { it != null && (it and mask) == 0 }

    /**
     * Modified when the masked bits differ from the original's, e.g. value 5, original 1, mask 4
     * gives 4 against 0; with no original every row is modified, with no value none is.
     */
    private fun isDirty(mask: Int): Boolean {
        return value.value?.let { value ->
            origValue.value.let { it == null || (value and mask) != (it and mask) }
        } ?: false
    }
}
