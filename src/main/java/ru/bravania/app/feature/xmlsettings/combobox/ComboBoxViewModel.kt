/*
 * Keeps a combo box field's title, tooltip and entries in sync with one device's stored settings
 * and writes the user's choice back. Loading starts in init: each settings emission, handled on
 * uiScheduler, looks the field up by id and rebuilds the entries, marking those whose stored value
 * matches the current one. createItems also caches the field's Type, which onValueClick needs to
 * convert a clicked entry before putUserValue, so a click before the first emission does nothing.
 */
package ru.bravania.app.feature.xmlsettings.combobox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.xmlsettings.getNumber
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class ComboBoxViewModel(private val deviceId: Long,
                        private val fieldInfo: FieldInfo,
                        private val settingsInteractor: XmlSettingsInteractor,
                        private val uiScheduler: Scheduler) : BaseViewModel() {

    private val titleInternal = MutableLiveData<String>()
    private val tooltipInternal = MutableLiveData<String>()
    private val itemsInternal = MutableLiveData<List<Item>>()

    val title: LiveData<String> = titleInternal
    val tooltip: LiveData<String> = tooltipInternal
    val items: LiveData<List<Item>> = itemsInternal

    val onError = SingleLiveEvent<Throwable>()

    private val type = MutableLiveData<Type<*>>()

    init {
        loadSettings()
    }

    private fun loadSettings() {
        SLog.d(TAG, "[loadSettings] noargs")
        add(ID_SETTINGS, settingsInteractor
            .observeSettings(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[loadSettings] subs") }
            .doFinally { SLog.d(TAG, "[loadSettings] finally") }
            .subscribe({
                val context = it.context
                val field = context.getField(fieldInfo.fieldId)
                // An emission without this field leaves the previous title, tooltip and entries
                // unchanged.
                if (field != null) {
                    itemsInternal.value = createItems(context, field)
                    titleInternal.value = field.name
                    tooltipInternal.value = field.tooltip
                }
            }, { e ->
                SLog.e(TAG, "[loadSettings] failed: %s", e)
                // Reports the failure once to the dialog; the stream ends with this error, so no
                // later settings updates arrive.
                onError.postValue(e)
            }))
    }

    private fun createItems(context: XmlSettingsContext, field: Field): List<Item> {
        // value
        val type: Type<*>? = context.getType(fieldInfo.fieldId)
        val typedValue: Any? = type?.let {
            // Remembered for onValueClick, which converts a clicked stored value with this same
            // Type.
            this.type.value = it

            context.getValue(fieldInfo.fieldId)?.let { value ->
                it.valueOf(value)
            }
        }
        SLog.d(TAG, "[createItems] field: %s value = %s typedValue = %s", field, context.getValue(fieldInfo.fieldId), typedValue)

        // items; without a typed value every stored value counts as checked
        return field.widget?.comboBox?.let { combobox ->
            combobox.values?.map { v ->
                val storedValue = v.storedValue

                // Example: if the current value's getNumber gives 2 and the entries store 1, 2 and
                // 3, only the entry storing 2 is selected.
                val checked = storedValue == (typedValue?.getNumber() ?: storedValue)
                // Entries without a name get an empty label.
                Item(
                    name = v.name ?: "",
                    value = storedValue,
                    selected = checked
                )
            }
        } ?: emptyList()
    }

    /**
     * Returns null and writes nothing when the item has no value, no Type has been loaded yet, or
     * the Type cannot convert the value; otherwise it stores the typed value under the field's
     * group and returns Unit.
     */
    fun onValueClick(item: Item): Unit? {
        val value = item.value ?: return null
        val type = type.value ?: return null
        val typedValue = type.valueOf(value) ?: return null
        settingsInteractor.putUserValue(deviceId, fieldInfo.groupName, fieldInfo.fieldId, typedValue)
        return Unit
    }
}

private const val TAG = "ComboBoxViewModel"
private const val ID_SETTINGS = 1
