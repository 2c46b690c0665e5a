/*
 * Drives the screen for one named settings group of one device. It subscribes to the device's
 * settings stream, fetches the group's variables once, maps the group's fields into list items,
 * and turns item clicks into writes, navigation or one-shot events. Each settings emission first
 * passes through requestVariablesIfNeeded, is then stored in context, and is mapped by mapToDomain
 * into fields. Click handling reads the latest stored context, so clicks before the first emission
 * do nothing. Progress, title, field list and error are exposed as LiveData, and editor requests
 * go out as SingleLiveEvents carrying a field id.
 */
package ru.bravania.app.feature.xmlsettings.groups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ComboBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.LineEdit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.MultiSelectBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimePicker
import ru.bravania.sdk.xmlsettings.domain.XmlSettings
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.model.CommandFailedException

private const val TAG = "XmlGroupsViewModel"

/**
 * Keys handed to add() along with the settings subscription and the variables subscription.
 */
private const val ID_SETTINGS = 1
private const val ID_FETCH_VARIABLES = 2

class XmlGroupsViewModel(
    private val deviceId: Long,
    private val groupName: String,
    private val settingsInteractor: XmlSettingsInteractor,
    private val navigator: XmlSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val inProgress: LiveData<Boolean>
        get() = inProgressInternal
    private val inProgressInternal = MutableLiveData<Boolean>()

    val fields: LiveData<FieldsList>
        get() = fieldsInternal
    private val fieldsInternal = MutableLiveData<FieldsList>()

    val title: LiveData<String>
        get() = titleInternal
    private val titleInternal = MutableLiveData<String>()

    /**
     * One-shot outputs; each editor event carries the field's fieldID, which can be null.
     */
    val error = SingleLiveEvent<Throwable>()
    val onLineEditEvent = SingleLiveEvent<String>()
    val onTimePickerEvent = SingleLiveEvent<String>()
    val onComboBoxEvent = SingleLiveEvent<String>()
    val onSmartSliderEvent = SingleLiveEvent<String>()

    // settings
    private val context = MutableLiveData<XmlSettingsContext>()
    /**
     * Set once an emission contains the group, even if the fetch fails, so later settings
     * emissions never fetch variables again.
     */
    private var variablesRequested = false

    /**
     * The settings subscription starts at construction; the title is simply the group name.
     */
    init {
        loadSettings()
        titleInternal.value = groupName
    }

    // region Load
    private fun loadSettings() {
        SLog.d(TAG, "[loadSettings] noargs")
        // doOnNext runs before the subscriber's onNext, so the variables fetch starts before
        // fields are mapped. Progress turns on here and turns off when the fetch ends, the group
        // has no fields or the settings stream fails.
        add(ID_SETTINGS, settingsInteractor.observeSettings(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.value = true }
            .doOnSubscribe { SLog.d(TAG, "[loadSettings] subs") }
            .doFinally { SLog.d(TAG, "[loadSettings] finally") }
            .doOnNext(::requestVariablesIfNeeded)
            .subscribe(
                { settings ->
                    SLog.d(TAG, "[loadSettings] settings: %s", settings)
                    // Kept for onFieldClick and findField, which look up the group, its fields and
                    // types in the latest emission.
                    context.value = settings.context
                    fieldsInternal.value = mapToDomain(settings)
                },
                { e ->
                    SLog.e(TAG, "[loadSettings] failed: %s", e)
                    // A stream error ends the subscription, so progress is cleared here as well as
                    // by the variables fetch.
                    inProgressInternal.value = false
                    error.postValue(e)
                }
            )
        )
    }
    // endregion

    // region variables
    private fun requestVariablesIfNeeded(settings: XmlSettings): XmlSettingsContext {
        // The returned context is not used by doOnNext.
        val context = settings.context
        if (!variablesRequested) {
            // If the emission lacks the group or its field list, nothing happens and the next
            // emission tries again; for example, three emissions without the group and a fourth
            // with it fetch once, on the fourth.
            context.getGroup(groupName)?.fields?.let { list ->
                variablesRequested = true
                if (list.isNotEmpty()) {
                    fetchVariables(context, list)
                } else {
                    // With no fields there is nothing to fetch, so progress is cleared here
                    // instead of by fetchVariables.
                    inProgressInternal.postValue(false)
                    SLog.w(TAG, "[requestVariablesIfNeeded] group without fields. nothing to show")
                }
            }
        }
        return context
    }

    private fun fetchVariables(
        context: XmlSettingsContext,
        field: ArrayList<Field>
    ) {
        val subject = settingsInteractor.fetchVariables(deviceId, field, context)
            .observeOn(uiScheduler)
            .doFinally {
                inProgressInternal.postValue(false)
            }

        add(
            ID_FETCH_VARIABLES,
            subject.subscribe({
                SLog.d(TAG, "[fetchVariables] complete")
            }, { e ->
                SLog.w(TAG, "[fetchVariables] failed: %s", e)
                error.postValue(e)
                // A CommandFailedException leaves the user on the screen with the error shown; any
                // other failure also closes the group.
                if (e !is CommandFailedException) {
                    navigator.navigateUp()
                }
            })
        )
    }
    // endregion

    // region domain mapping
    private fun mapToDomain(settings: XmlSettings): FieldsList {
        // Only fields with a widget become items; when none qualify, or the group is missing, the
        // FieldsListEmpty object is returned instead of an empty list.
        val list = ArrayList<ItemPreferenceUI>()
        val context = settings.context
        context.getGroup(groupName)?.fields?.forEach { field ->
            if (field.widget != null) {
                list += createItem(context, field)
            }
        }

        return if (list.isNotEmpty()) {
            FieldsListImpl(list)
        } else {
            FieldsListEmpty
        }
    }

    private fun createItem(context: XmlSettingsContext, field: Field): ItemPreferenceUI {
        val fieldID = field.fieldID
        // Both checks throw IllegalStateException, so a single field without an id or a known type
        // fails the mapping of the whole emission.
        checkNotNull(fieldID) { "[createItem] field id is null" }

        val type = checkNotNull(context.getType(fieldID)) { "[createItem] field id is null" }

        val value = context.getValue(fieldID)
        SLog.v(TAG, "[createItem] field = %s value = %s defaultValue = %s", field.fieldID, value, field.defaultValue)
        // The stored value is parsed by the field's type; if there is no stored value or it parses
        // to null the default is used, and if parsing throws, the default itself is parsed by the
        // type.
        val typedValue = try {
            if (value != null) {
                type.valueOf(value) ?: field.defaultValue ?: field.defaultValue
            } else {
                field.defaultValue
            }
        } catch (e: Exception) {
            field.defaultValue?.let { type.valueOf(it) }
        }
        val widget = field.widget?.get()
        SLog.v(TAG, "[createItem] typedValue = %s widget = %s ", typedValue, widget)

        return context.mapItems(field, typedValue, type)
    }
    // endregion

    // region click handling
    fun onFieldClick(item: ItemPreferenceUI): Unit? {
        // Returns null when no settings have arrived yet; otherwise the widget of the matching
        // field picks the action.
        return context.value?.let { context ->
            val field = findField(item.id)
            val widget = field?.widget?.get()
            val type = context.getType(item.id)
            SLog.v(TAG, "[onFieldClick] field = %s widget = %s type = %s", field, widget, type)
            when (widget) {
                is CheckBox -> {
                    // A checkbox toggles in place only when the item id has a known type.
                    type?.let {
                        switch(widget, item, it)
                    }
                }
                is MultiSelectBox -> {
                    onClick(widget, field)
                }
                is LineEdit -> {
                    onClick(widget, field)
                }
                is ComboBox -> {
                    onClick(widget, field)
                }
                is SmartSlider -> {
                    onClick(widget, field)
                }
                is TimePicker -> {
                    onClick(widget, field)
                }
                else -> SLog.w(TAG, "[onFieldClick] invalid item: %s", widget)
            }
        }
    }

    /**
     * Matches Field.id, not fieldID, against the item id; the result is null when there is no
     * context, no group or no match.
     */
    private fun findField(id: String?): Field? {
        return context.value?.let { context ->
            context.getGroup(groupName)?.fields?.find { it.id == id }
        }
    }

    private fun switch(
        checkBox: CheckBox,
        item: ItemPreferenceUI,
        type: Type<*>
    ) {
        // Both on and off options are required; a checkbox missing either is logged and left
        // unchanged.
        val on = checkBox.findOn()
        val off = checkBox.findOff()
        if (on == null || off == null) {
            SLog.e(TAG, "[switch] broken checkBox: %s", item)
            return
        }

        // A selected SwitchItem stores the off value and anything else stores the on value, so an
        // item that is not a SwitchItem always turns on.
        val newValue = if ((item as? SwitchItem)?.selected == true) off.storedValue else on.storedValue
        // The chosen stored value is parsed by the type, and nothing is written if it is absent or
        // parses to null.
        newValue?.let { value ->
            type.valueOf(value)?.let {
                settingsInteractor.putUserValue(deviceId, groupName, item.id, it)
            }
        }
    }

    private fun onClick(multiSelectBox: MultiSelectBox, field: Field?) {
        // The multi-select box opens its own screen only when fieldID is present; the other
        // widgets post their event even with a null id.
        field?.fieldID?.let {
            navigator.navigateToMultiSelectBox(it, groupName)
        }
    }

    private fun onClick(lineEdit: LineEdit, field: Field?) {
        val fieldID = field?.fieldID
        onLineEditEvent.postValue(fieldID)
    }

    private fun onClick(timePicker: TimePicker, field: Field?) {
        val fieldID = field?.fieldID
        onTimePickerEvent.postValue(fieldID)
    }

    private fun onClick(comboBox: ComboBox, field: Field?) {
        val fieldID = field?.fieldID
        onComboBoxEvent.postValue(fieldID)
    }

    private fun onClick(smartSlider: SmartSlider, field: Field?) {
        val fieldID = field?.fieldID
        onSmartSliderEvent.postValue(fieldID)
    }
    // endregion
}
