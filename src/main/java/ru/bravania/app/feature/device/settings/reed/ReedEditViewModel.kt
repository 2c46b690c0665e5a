/*
 * Holds the edited name and its validation state, checks the name when the user taps done, and
 * saves it into the device's XML settings. Text changes update reedName and reset validation to
 * ValidationOk. A non-empty name starts a chain that fetches the settings structure, waits for the
 * first settings emission and saves one variable. inProgress is true while the chain runs, and the
 * chain ends in either onSettingsUpdated plus navigation up, or onError.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.validation.Validation
import ru.bravania.app.validation.ValidationEmpty
import ru.bravania.app.validation.ValidationOk
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

private const val TAG = "ReedEditViewModel"

private const val ID_UPDATE_NAME = 1

private const val EMPTY = ""

private const val KEY_REED_NAME = "reed_name"

class ReedEditViewModel(
    private val index: Int,
    private val deviceId: Long,
    private val xmlSettingsInteractor: XmlSettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Starts as an empty string, so tapping done before typing gives ValidationEmpty instead of
     * doing nothing.
     */
    private val reedNameInternal = MutableLiveData(EMPTY)
    val reedName: LiveData<String> = reedNameInternal
    private val reedNameValidationInternal = MutableLiveData<Validation>(ValidationOk)
    val reedNameValidation: LiveData<Validation> = reedNameValidationInternal
    private val inProgressInternal = MutableLiveData(false)
    val inProgress: LiveData<Boolean> = inProgressInternal

    val onSettingsUpdated = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<Unit>()

    /**
     * start, before and count are ignored; only the full current text is kept.
     */
    fun onReedNameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val value = newValue.toString()
        SLog.w(TAG, "[onReedNameChanged] newValue: %s", value)
        reedNameInternal.setDistinctValue(value)
        // Any edit clears an earlier empty-name error.
        reedNameValidationInternal.setDistinctValue(ValidationOk)
    }

    fun onEditDoneClick() {
        // A null value ends the click with no feedback at all.
        val name: String = reedNameInternal.value ?: return
        // Only a zero-length name is rejected; a name of just spaces passes and is saved.
        if (name.isEmpty()) {
            reedNameValidationInternal.value = ValidationEmpty
            return
        }
        updateReedName(name)
    }

    private fun updateReedName(reedName: String) {
        // andThen subscribes to observeSettings only after fetchStructure completes, and take(1)
        // makes the first emission trigger exactly one save.
        val disposable = xmlSettingsInteractor.fetchStructure(deviceId)
            .doOnSubscribe {
                SLog.v(TAG, "[updateReedName] index: %s, name: %s", index, reedName)
            }
            .doOnSubscribe {
                inProgressInternal.setDistinctValue(true)
            }
            .andThen(xmlSettingsInteractor.observeSettings(deviceId))
            .take(1)
            .flatMapCompletable {
                val changes = mutableMapOf<String, String>().apply {
                    // The key joins the prefix and the index; for index 2 the key is "reed_name2".
                    put(KEY_REED_NAME + index, reedName)
                }
                xmlSettingsInteractor.saveVariablesForceGsm(deviceId, changes)
            }
            .observeOn(uiScheduler)
            .doOnComplete {
                SLog.v(TAG, "[updateReedName] completed")
            }
            .doOnError {
                SLog.e(TAG, "[updateReedName] failed: %s", it)
            }
            .doFinally {
                // Runs on completion, on error and on dispose, so the progress dialog always
                // closes.
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe(
                {
                    onSettingsUpdated.call()
                    navigator.navigateUp()
                },
                {
                    onError.call()
                }
            )
        add(ID_UPDATE_NAME, disposable)
    }
}
