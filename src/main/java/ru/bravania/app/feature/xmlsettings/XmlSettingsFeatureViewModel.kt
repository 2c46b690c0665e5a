/*
 * Drives the XML settings screen for one device. On creation it either reports an empty device id
 * or subscribes to two streams: the device's settings, which set the current context and whether
 * any group is dirty, and the device state, which decides availability. applySettings turns
 * unsigned numbers in the context's new values into Int or Long, saves them, flags progress and
 * reports success or failure through one-shot events. The top-level helpers tell whether a value
 * is a number, give its upper bound and read it as Int.
 */
package ru.bravania.app.feature.xmlsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.domain.XmlSettings
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class XmlSettingsFeatureViewModel(
        private val deviceId: Long,
        private val deviceInteractor: DeviceInteractor,
        private val settingsInteractor: XmlSettingsInteractor,
        val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Last settings context from observeSettings; it stays null until the first emission, and
     * applySettings does nothing while it is null.
     */
    private val contextInternal = MutableLiveData<XmlSettingsContext>()
    private val settingsModifiedInternal = MutableLiveData<Boolean>()
    private val deviceAvailableInternal = MutableLiveData<Boolean>()
    private val inProgressInternal = MutableLiveData<Boolean>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val settingsModified: LiveData<Boolean> = settingsModifiedInternal
    val deviceAvailable: LiveData<Boolean> = deviceAvailableInternal
    val onSettingsSavedComplete = SingleLiveEvent<Unit>()
    val onSettingsSavedFailed = SingleLiveEvent<Throwable>()
    val settingsModifiedWarning = SingleLiveEvent<Unit>()
    val onLoadSettingsError = SingleLiveEvent<LoadSettingsError>()
    val error = SingleLiveEvent<Throwable>()

    init {
        observeSettingsOrError()
    }

    private fun observeSettingsOrError() {
        // With -1 no stream is subscribed, so context, availability and the modified flag stay
        // unset and applySettings has nothing to save.
        if (deviceId != EMPTY_DEVICE_ID) {
            observeSettings()
            observeAvailability()
        } else {
            onLoadSettingsError.value = DeviceIdEmpty
        }
    }

    private fun observeAvailability() {
        SLog.v(TAG, "[observeAvailability] deviceId = %s", deviceId)
        // Only StateSelected emissions are looked at; other states are dropped and the last
        // availability value stays in place.
        add(ID_RESET, deviceInteractor.state
                .observeOn(uiScheduler)
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map {
                    val status = it.device.status
                    // Available only when an established device is online or connected over BLE
                    val isOnline = status is StatusEstablished && (status is StatusOnline || status.bleConnection is BleConnectionEstablished)
                    deviceAvailableInternal.value = isOnline
                }
                .doOnComplete { deviceAvailableInternal.value = true }
                .doOnError { deviceAvailableInternal.value = false }
                .subscribe({
                    SLog.d(TAG, "[observeAvailability] complete")
                }, {
                    SLog.e(TAG, it, "[observeAvailability] failed: %s", it)
                    error.postValue(it)
                }))
    }

    fun applySettings() {
        // Nothing is saved when no settings have arrived yet.
        contextInternal.value?.let {
            val newValues = it.newValues
            SLog.d(TAG, "[applySettings] newValues = %s", newValues)
            // The values are converted before saving; inProgress goes true on subscribe and back
            // to false in doFinally, after success, error or disposal.
            add(ID_SAVE_SETTINGS, settingsInteractor.saveVariables(deviceId, mapToTyped(newValues))
                    .observeOn(uiScheduler)
                    .doOnSubscribe { inProgressInternal.value = true }
                    .doFinally { inProgressInternal.value = false }
                    .doOnComplete { SLog.v(TAG, "[applySettings] complete") }
                    .doOnError { SLog.e(TAG, "[applySettings] error: %s", it) }
                    .subscribe({
                        onSettingsSavedComplete.call()
                    }, {
                        onSettingsSavedFailed.value = it
                    }))
        }
    }

    fun invalidateChanges() {
        SLog.v(TAG, "[invalidateChanges] noargs")
        // The modified flag is not reset here; it changes only when observeSettings emits again.
        settingsInteractor.dropUserValues()
    }

    fun checkUnsavedSettings(onClose: () -> Unit) {
        // A null flag, before any settings arrive, counts as unmodified, so onClose runs at once;
        // otherwise the warning event fires and onClose is not called.
        if (settingsModifiedInternal.value == true) {
            settingsModifiedWarning.call()
        } else {
            onClose()
        }
    }

    /**
     * The message goes out through the same load-error event used for an empty device id, wrapped
     * in ErrorWithMessage.
     */
    fun setOnLoadSettingsError(message: String, finishOnDismiss: Boolean = false) {
        onLoadSettingsError.value = ErrorWithMessage(message, finishOnDismiss)
    }

    /**
     * Copies the map, then replaces only unsigned values with Int. Example: {"a"=200u as UByte,
     * "b"="x"} gives {"a"=200, "b"="x"}. A UInt above Int.MAX_VALUE, e.g. 3000000000u, becomes
     * the Long 3000000000.
     */
    private fun mapToTyped(map: Map<String, Any>): Map<String, Any> =
            map.toMutableMap().apply {
                // Iterates the original map while writing into the copy, so replacing entries
                // never changes the collection being iterated.
                map.forEach { (t, u) ->
                    put(t, if (u is UInt && u > Int.MAX_VALUE.toUInt()) u.toLong() else if (u is UByte || u is UShort || u is UInt) u.toString().toInt() else u)
                }
            }

    private fun observeSettings(): Unit {
        SLog.d(TAG, "[observeSettings] noargs")
        add(ID_OBSERVE_SETTINGS, settingsInteractor.observeSettings(deviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.d(TAG, "[observeSettings] subs") }
                .doFinally { SLog.d(TAG, "[observeSettings] finally") }
                .subscribe({ xmlSettings ->
                    contextInternal.value = xmlSettings.context
                    // Recomputed from scratch on every emission, so the flag can drop back to
                    // false once no group is dirty.
                    settingsModifiedInternal.value = isModified(xmlSettings)
                }, {
                    SLog.e(TAG, "[observeSettings] failed: %s", it)
                    error.postValue(it)
                }))
    }

    /**
     * True if any group of any form is dirty; null forms give false, and the loop keeps going
     * after the first dirty group.
     */
    private fun isModified(settings: XmlSettings): Boolean {
        var modified = false
        settings.context.forms?.forms?.forEach { form ->
            form.groups.forEach { group ->
                if (settings.context.isDirty(group)) {
                    modified = true
                }
            }
        }
        return modified
    }

}

private const val TAG = "XmlSettingsFeatureViewModel"

private const val ID_RESET = 1
private const val ID_OBSERVE_SETTINGS = 2
private const val ID_SAVE_SETTINGS = 3

private const val EMPTY_DEVICE_ID = -1L

fun isNumber(value: Any): Boolean {
    // Unsigned types are not subclasses of Number in Kotlin, so each is checked on its own; a
    // ULong is not among them and gives false.
    return value is Number || value is UByte || value is UShort || value is UInt
}

fun maxValue(value: Any): Long? {
    // Example: a UByte gives 255, a UShort 65535, a UInt 4294967295; any Number, even an Int or a
    // Double, gives Long.MAX_VALUE; anything else gives null.
    return when (value) {
        is Number -> Long.MAX_VALUE
        is UByte -> UByte.MAX_VALUE.toLong()
        is UShort -> UShort.MAX_VALUE.toLong()
        is UInt -> UInt.MAX_VALUE.toLong()
        else -> null
    }
}

/**
 * A UInt keeps its 32 bits, so one above Int.MAX_VALUE becomes a negative Int; smaller unsigned
 * values go through their decimal string. Long values are narrowed by toInt(). Non-numbers throw
 * ClassCastException.
 */
fun getNumber(value: Any): Int =
        if (value is UInt) value.toInt() else if (value is UByte || value is UShort) value.toString().toInt() else (value as Number).toInt()

/**
 * The same checks as [isNumber], [maxValue] and [getNumber], for callers that use the receiver form.
 */
@JvmName("isNumberOf")
fun Any.isNumber(): Boolean = isNumber(this)

/**
 * Without distinct JVM names these receiver forms and the top-level functions would compile to
 * static methods with the same name and an Object parameter in this file's class, and clash.
 */
@JvmName("maxValueOf")
fun Any.maxValue(): Long? = maxValue(this)

@JvmName("getNumberOf")
fun Any.getNumber(): Int = getNumber(this)
