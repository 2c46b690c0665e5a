/*
 * Holds the state of one settings form screen for one device, and subscribes to that device's
 * settings as soon as it is created. Each settings emission is turned into the form with the given
 * name and published through formItem. Failures are sent once through error. A click on a group
 * either navigates to it or first emits checkBiometryEvent. The biometric flag, set by
 * onCategoryClickWithBiometric and cleared by onBiometricRestricted, decides which of the two
 * happens.
 */
package ru.bravania.app.feature.xmlsettings.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.xmlsettings.forms.FormItem
import ru.bravania.app.feature.xmlsettings.forms.GroupItem
import ru.bravania.app.feature.xmlsettings.forms.User
import ru.bravania.app.feature.xmlsettings.forms.XmlStructureException
import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.domain.XmlSettings
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

private const val TAG = "XmlFormViewModel"
private const val ID_OBSERVE_SETTINGS = 1

class XmlFormViewModel(
    private val deviceId: Long,
    private val formName: String,
    private val settingsInteractor: XmlSettingsInteractor,
    private val navigator: XmlSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts false, so the first click on a group for authenticated users asks for a check. Once
     * set true, it stays true for this instance until onBiometricRestricted clears it.
     */
    private val biometricChecked = MutableLiveData<Boolean>().apply { value = false }

    private val inProgressInternal = MutableLiveData<Boolean>()
    private val formItemInternal = MutableLiveData<FormItem>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val formItem: LiveData<FormItem> = formItemInternal

    val error = SingleLiveEvent<Throwable>()

    val checkBiometryEvent = SingleLiveEvent<GroupItem>()

    init {
        observeSettings()
    }

    private fun observeSettings() {
        SLog.d(TAG, "[observeSettings] no args")
        // Emissions are handled on uiScheduler, so the LiveData values are set directly with
        // value. Progress turns on at subscription and off with each emission.
        settingsInteractor.observeSettings(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.value = true }
            .doOnNext { inProgressInternal.value = false }
            .doOnSubscribe { SLog.d(TAG, "[observeSettings] subs") }
            .doFinally { SLog.d(TAG, "[observeSettings] finally") }
            .subscribe(
                { settings ->
                    mapToDomain(settings)
                        .let {
                            // This is null when no form has the name formName; mapToDomain has
                            // already posted the error in that case.
                            formItemInternal.value = it
                            SLog.d(TAG, "[observeSettings] form: %s", it)
                        }
                },
                { e ->
                    SLog.e(TAG, "[observeSettings] failed: %s", e)
                    error.postValue(e)
                }
            )
            .also { add(ID_OBSERVE_SETTINGS, it) }
    }

    /**
     * Missing ids and names become empty strings. A form is modified if any of its groups is
     * dirty: groups with dirty states false and true give a modified form.
     */
    private fun mapToDomain(settings: XmlSettings): FormItem? =
        settings.context.forms?.forms?.firstOrNull { it.name == formName }
            ?.let { form ->
                val categories = form.groups.map { group ->
                    GroupItem(
                        id = group.id ?: "",
                        title = group.name ?: "",
                        modified = settings.context.isDirty(group),
                        // unknown user values are skipped
                        users = group.user.mapNotNull { groupUser ->
                            User.entries.firstOrNull { it.value == groupUser.value }
                        }
                    )
                }
                FormItem(
                    id = form.id ?: "",
                    title = form.name ?: "",
                    groups = categories,
                    modified = categories.any { it.modified }
                )
            } ?: run {
            // The failure goes to error as an event rather than being thrown, so the subscription
            // stays alive for later emissions.
            error.postValue(XmlStructureException("form not found"))
            null
        }

    fun onBackPressed() {
        navigator.navigateUp()
    }

    fun onCategoryClick(group: GroupItem) {
        SLog.v(
            TAG,
            "[onCategoryClick] biometricChecked = %s group.name = %s group.user = %s",
            biometricChecked.value,
            group.title,
            group.users
        )
        // groups for authenticated users require a biometric check first
        if (User.AUTHENTICATED in group.users && biometricChecked.value == false) {
            checkBiometryEvent.value = group
        } else {
            navigator.navigateToGroup(group.title)
        }
    }

    fun onCategoryClickWithBiometric(group: GroupItem) {
        // Setting the flag before calling onCategoryClick is what makes the repeated call take the
        // navigation branch instead of asking again.
        biometricChecked.value = true
        onCategoryClick(group)
    }

    fun onBiometricRestricted() {
        biometricChecked.value = false
    }
}
