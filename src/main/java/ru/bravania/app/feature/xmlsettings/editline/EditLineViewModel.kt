/*
 * Backs a single-line text editor for one settings field of one device. On construction it
 * subscribes to the interactor's settings stream. On each emission it looks up the field by id,
 * publishes its string value, name, tooltip and edit pattern through LiveData, and keeps the save
 * pattern and value type privately. putUserValue checks input against that save pattern, converts
 * it through the stored type and hands the typed value to the interactor, so it relies on a load
 * having delivered first. Stream errors go to onError; a missing field or rejected input goes to
 * onIncorrectValue.
 */
package ru.bravania.app.feature.xmlsettings.editline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.util.regex.Pattern
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class EditLineViewModel(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val titleInternal: MutableLiveData<String> = MutableLiveData()

    val title: LiveData<String>
        get() = titleInternal

    private val tooltipInternal: MutableLiveData<String> = MutableLiveData()

    val tooltip: LiveData<String>
        get() = tooltipInternal

    private val valueInternal: MutableLiveData<String> = MutableLiveData()

    val value: LiveData<String>
        get() = valueInternal

    private val regexpInternal: MutableLiveData<String> = MutableLiveData()

    val regexp: LiveData<String>
        get() = regexpInternal

    val onError: SingleLiveEvent<Throwable> = SingleLiveEvent()

    val onIncorrectValue: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Read only by putUserValue; until a load sets them, input is not validated and nothing can be
     * stored because type is null.
     */
    private val saveRegExp: MutableLiveData<String?> = MutableLiveData()
    private val type: MutableLiveData<Type<*>> = MutableLiveData()

    init {
        loadSettings()
    }

    private fun loadSettings() {
        SLog.d(TAG, "[loadSettings] noargs")

        val disposable = settingsInteractor.observeSettings(deviceId = deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[loadSettings] subs") }
            .doFinally { SLog.d(TAG, "[loadSettings] finally") }
            .subscribe(
                { settings ->
                    SLog.d(TAG, "[loadSettings] settings: %s", settings)

                    with(settings.context) {
                        // When the field id is absent, onIncorrectValue fires with no payload, but
                        // the type lookup below still runs.
                        getField(fieldInfo.fieldId)?.let {
                            initTextFieldParams(this, it)
                        } ?: onIncorrectValue.call()

                        // Reassigned on every emission, so a later settings update replaces the
                        // type that putUserValue converts with.
                        type.value = getType(fieldInfo.fieldId)
                    }
                },
                { error ->
                    SLog.e(TAG, "[loadSettings] failed: %s", error)
                    // postValue delivers the error to observers on the main thread whatever thread
                    // calls it.
                    onError.postValue(error)
                }
            )

        // Registered with BaseViewModel under ID_SETTINGS so the view model holds this
        // subscription.
        add(ID_SETTINGS, disposable)
    }

    private fun initTextFieldParams(context: XmlSettingsContext, field: Field) {
        // Non-string values are skipped, leaving the previous value in place, or none on the first
        // load.
        context.getValue(fieldInfo.fieldId)
            .let { it as? String }
            ?.let {
                valueInternal.value = it
            }

        // Name and tooltip are overwritten on each emission, while the widget patterns below are
        // only set when present, so an earlier pattern survives an emission that lacks one.
        titleInternal.value = field.name
        tooltipInternal.value = field.tooltip

        // widget
        field.widget?.also { widget ->
            widget.lineEdit?.also {
                // regexp
                it.editRegExp?.let { editRegExp ->
                    regexpInternal.value = editRegExp
                }

                // saveRegExp
                it.saveRegExp?.let { saveExpression ->
                    saveRegExp.value = saveExpression
                }
            }
        }

        SLog.d(TAG, "[initTextFieldParams] value: %s title: %s tooltip: %s regexp: %s saveRegExp: %s",
            value.value, title.value, tooltip.value, regexp.value, saveRegExp.value)
    }

    fun putUserValue(newValue: String) {
        SLog.d(TAG, "[putUserValue] newValue: %s", newValue)
        val valueStringPattern = saveRegExp.value
        if (valueStringPattern != null) {
            // The pattern is recompiled on every call. matches() needs the whole input to match,
            // e.g. "[0-9]{1,3}" accepts "42" but rejects "1234".
            val pattern = Pattern.compile(valueStringPattern)
            SLog.d(TAG, "[putUserValue] saveRegExp: %s pattern = %s", saveRegExp, pattern)
            if (!pattern.matcher(newValue).matches()) {
                // The rejected text is echoed to observers and nothing reaches the interactor.
                onIncorrectValue.value = newValue
                return
            }
        }

        // With no loaded type, or when valueOf yields null, the call ends silently without storing
        // or signalling.
        type.value?.let { valueType ->
            valueType.valueOf(newValue)?.let { typedValue ->
                SLog.d(
                    TAG, "[putUserValue] type: %s typedValue = %s fieldInfo = %s",
                    valueType, typedValue, fieldInfo
                )
                settingsInteractor.putUserValue(
                    deviceId,
                    fieldInfo.groupName,
                    fieldInfo.fieldId,
                    typedValue
                )
            }
        }
    }
}

private const val ID_SETTINGS = 1

private const val TAG = "EditLineViewModel"
