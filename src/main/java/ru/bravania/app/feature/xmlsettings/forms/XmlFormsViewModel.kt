/*
 * Drives a screen that lists the settings forms of one device, with search over group titles and a
 * biometric gate on protected groups. Construction starts a chain: the CRC-check feature flag is
 * read and passed to the connection call, and only after the connection completes are the
 * structure fetched and the settings stream observed. Each emitted settings snapshot is mapped to
 * form items, stored in forms, and re-filtered by the current search term into items. Failures at
 * each stage are posted to error, and structure failures are wrapped by type.
 */
package ru.bravania.app.feature.xmlsettings.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.xmlsettings.data.engine.worker.NoFirmwareVersionSlpException
import ru.bravania.sdk.xmlsettings.domain.XmlSettings
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor
import io.reactivex.Scheduler

private const val EMPTY = ""

private const val TAG: String = "XmlFormsViewModel"

private const val ID_LOAD_STRUCTURE = 1

private const val ID_OBSERVE_SETTINGS = 2

class XmlFormsViewModel(
    private val deviceId: Long,
    private val filterIds: List<String>,
    private val settingsInteractor: XmlSettingsInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: XmlSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val inProgress: LiveData<Boolean> get() = inProgressInternal
    val searchTerm: LiveData<String> get() = searchTermInternal
    val items: LiveData<List<ItemSettingsUI>> get() = itemsInternal
    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val checkBiometryEvent: SingleLiveEvent<GroupItem> = SingleLiveEvent()

    private var forms: MutableLiveData<List<FormItem>> = MutableLiveData()
    private var searchTermInternal: MutableLiveData<String> = MutableLiveData()
    private val biometricChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    private val itemsInternal: MutableLiveData<List<ItemSettingsUI>> = MutableLiveData()
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * forms starts empty so that a structure failure before the first settings emission is
     * reported as an empty-list error in loadStructure.
     */
    init {
        forms.value = emptyList()
        searchTermInternal.value = EMPTY
        obtainConnection()
    }

    private fun obtainConnection() {
        // The flag's enabled value is forwarded as the second argument of obtainConnection. Both
        // follow-up subscriptions start on uiScheduler only after completion, so neither runs if
        // the connection fails.
        val disposable = featureConfigInteractor
            .getCrcCheck()
            .map { it.enabled }
            .flatMapCompletable { settingsInteractor.obtainConnection(deviceId, it) }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d(msg = "[obtainConnection] complete", tag = TAG)
                loadStructure()
                observeSettings()
            }, { e ->
                SLog.w(TAG, "[obtainConnection] failed: %s", e)
                error.postValue(e)
            })
        add(ID_LOAD_STRUCTURE, disposable)
    }

    private fun loadStructure() {
        val disposable = settingsInteractor
            .fetchStructure(deviceId)
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d(msg = "[loadStructure] complete", tag = TAG)
            }, { e ->
                SLog.w(TAG, "[loadStructure] failed: %s", e)
                // forms stays the empty list from init until observeSettings stores a non-empty
                // result, so an early failure takes this branch whatever its type.
                val formsReceived = forms.value
                if (formsReceived.isNullOrEmpty()) {
                    error.postValue(
                        XmlEmptyListException(throwable = e)
                    )
                } else {
                    when (e) {
                        is NoFirmwareVersionSlpException ->
                            error.postValue(XmlNoFirmwareVersionException(e.message))
                        else -> {
                            error.postValue(XmlStructureException(e.message))
                            SLog.report(e)
                        }
                    }
                }
            })
        add(ID_LOAD_STRUCTURE, disposable)
    }

    private fun observeSettings() {
        SLog.d(msg = "[observeSettings] no args", tag = TAG)
        val disposable = settingsInteractor
            .observeSettings(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.value = true }
            .doOnNext { inProgressInternal.value = false }
            .doOnSubscribe { SLog.d(msg = "[observeSettings] subs", tag = TAG) }
            .doFinally { SLog.d(msg = "[observeSettings] finally", tag = TAG) }
            .map { mapToDomain(it) }
            .subscribe({ settings ->
                if (settings.isEmpty()) {
                    // An empty mapped list posts an error and returns before forms is assigned, so
                    // the previous forms and items stay shown.
                    SLog.v(msg = "[observeSettings] forms is empty", tag = TAG)
                    error.postValue(XmlStructureException(message = "forms is empty"))
                    return@subscribe
                }
                SLog.d(TAG, "[observeSettings] settings: %s", settings)
                forms.value = settings
                // Если в структуре только 1 форма, открываем её.
                settings.singleOrNull()?.let { form ->
                    SLog.d(msg = "[observeSettings] navigate to single form", tag = TAG)
                    // With exactly one form, the screen navigates straight to it with singleForm =
                    // true; forms and items are still updated below.
                    navigator.navigateToForm(form.title, singleForm = true)
                }
                // Re-applies the current search term so the visible list follows every new
                // settings emission.
                filterItems(searchTermInternal.value.orEmpty())
            }, { e ->
                SLog.e(TAG, "[observeSettings] failed: %s", e)
                error.postValue(e)
            })
        add(ID_OBSERVE_SETTINGS, disposable)
    }

    fun clearSearch(): Boolean {
        val queryText = searchTermInternal.value.orEmpty()
        // Returns true only when a non-blank query was cleared. Items are reset to all forms
        // directly, without going through filterItems.
        return if (queryText.isNotBlank()) {
            searchTermInternal.setDistinctValue(EMPTY)
            itemsInternal.setDistinctValue(forms.value.orEmpty())
            true
        } else {
            false
        }
    }

    fun onFormClick(form: FormItem) {
        navigator.navigateToForm(formName = form.title)
    }

    fun onGroupClick(group: GroupItem) {
        // biometricChecked starts false, becomes true through onGroupClickWithBiometric, and is
        // reset by onBiometricRestricted.
        if (User.AUTHENTICATED in group.users && biometricChecked.value == false) {
            checkBiometryEvent.value = group
        } else {
            navigator.navigateToGroup(groupName = group.title)
        }
    }

    /**
     * Отмечает биометрию как проверенную и повторяет [onGroupClick].
     */
    fun onGroupClickWithBiometric(group: GroupItem) {
        // Setting the flag before the retry makes onGroupClick take the navigation branch instead
        // of raising the event again.
        biometricChecked.value = true
        onGroupClick(group)
    }

    fun onBiometricRestricted() {
        biometricChecked.value = false
    }

    fun onSearch(newValue: CharSequence, start: Int, before: Int, count: Int) {
        searchTermInternal.value = newValue.toString()
        SLog.d(TAG, "[onSearch] search terms: %s", newValue)
        filterItems(searchTermInternal.value.orEmpty())
    }

    /**
     * Example: forms A (groups "Wi-Fi", "Audio") and B (group "Network") with the term "WI".
     * Matching is case-insensitive, so items become section A followed by wrapper(A, Wi-Fi), and B
     * is dropped because none of its groups match. A blank term shows all forms unchanged.
     */
    private fun filterItems(searchTerm: String) {
        if (searchTerm.isBlank()) {
            itemsInternal.value = forms.value
        } else {
            val loweredQuery = searchTerm.lowercase()
            itemsInternal.value = forms.value?.flatMap { form ->
                val filteredGroups = form.groups.filter {
                    it.title.lowercase().contains(loweredQuery)
                }.map {
                    GroupWrapperItem(form, it)
                }
                if (filteredGroups.isNullOrEmpty()) {
                    emptyList()
                } else {
                    listOf(form.toSection()) + filteredGroups
                }
            }
        }
    }

    /**
     * An empty filterIds keeps every form; otherwise only forms whose id is listed are kept. Forms
     * without groups are dropped, missing ids and names become empty strings, and a null forms
     * container gives an empty list. User values with no matching User entry are skipped. A form
     * counts as modified when any of its groups is dirty.
     */
    private fun mapToDomain(settings: XmlSettings): List<FormItem> {
        return settings.context
            .forms
            ?.forms
            ?.filter { filterIds.isEmpty() || filterIds.contains(it.id) }
            ?.mapNotNull { form ->
                if (form.groups.isEmpty()) {
                    null
                } else {
                    FormItem(
                        id = form.id.orEmpty(),
                        title = form.name.orEmpty(),
                        groups = form.groups.map {
                            GroupItem(
                                id = it.id.orEmpty(),
                                title = it.name.orEmpty(),
                                modified = settings.context.isDirty(it),
                                users = it.user.mapNotNull { user ->
                                    User.entries.find { entry -> entry.value == user.value }
                                }
                            )
                        },
                        modified = form.groups.any { settings.context.isDirty(it) }
                    )
                }
            }
            .orEmpty()
    }
}

/**
 * Builds the header row placed above a form's matching groups in search results.
 */
private fun FormItem.toSection(): FormSectionItem {
    return FormSectionItem(id = id, title = title)
}
