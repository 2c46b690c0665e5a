/*
 * Holds the edit-profile screen state. On creation it loads the profile once, copies its four text
 * fields into separate edit buffers, and exposes a display copy plus a progress flag. Text-change
 * callbacks overwrite the buffers. save() reads the buffers back, shows them at once in profile,
 * sends them to the interactor, and on success hides the keyboard and navigates up. Both load and
 * save toggle inProgress around the request. Each maps network exceptions to a connectivity error
 * and any other failure to a load or save error, delivered through error.
 */
package ru.bravania.app.feature.profile.account.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.profile.account.InvalidInputError
import ru.bravania.app.feature.profile.account.ItemProfile
import ru.bravania.app.feature.profile.account.ItemProfileWithAvatar
import ru.bravania.app.feature.profile.account.LoadDataException
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.SaveDataError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.InvalidInputException
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.ProfileStateLoaded

internal class EditProfileViewModel(
    private val profileInteractor: ProfileInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Starts false so observers see "not busy" before any request runs.
     */
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Seeded with an all-empty placeholder so profile does not start null and save() can proceed
     * before the load finishes. avatarUri only changes when a loaded profile arrives, since save()
     * copies it from here.
     */
    private val profileInternal: MutableLiveData<ItemProfileWithAvatar> =
        MutableLiveData<ItemProfileWithAvatar>().apply {
            value = ItemProfileWithAvatar(
                avatarUri = EMPTY,
                itemProfile = ItemProfile(
                    name = EMPTY,
                    surname = EMPTY,
                    patronymic = EMPTY,
                    company = EMPTY,
                ),
            )
        }
    /**
     * Edit buffers for the four fields. They change on every keystroke, while profile changes only
     * after a load or a save.
     */
    private val nameInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }
    private val surnameInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }
    private val patronymicInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }
    private val companyInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }


    val inProgress: LiveData<Boolean> = inProgressInternal
    val profile: LiveData<ItemProfileWithAvatar> = profileInternal
    val error = SingleLiveEvent<ProfileException>()

    val hideKeyboard = SingleLiveEvent<Unit>()

    /**
     * Loading starts as soon as the view model is built.
     */
    init {
        updateProfile()
    }


    /**
     * Uses only the first ProfileStateLoaded from the interactor stream and drops other states. If
     * the stream ends with no loaded state, singleOrError fails and the user gets
     * LoadDataException.
     */
    private fun updateProfile() {
        profileInteractor.getProfile()
            .doOnSubscribe {
                inProgressInternal.setDistinctValue(true)
            }
            .filter { it is ProfileStateLoaded }
            .map { it as ProfileStateLoaded }
            .map { it.profile }
            .take(1)
            .singleOrError()
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[updateProfile] succeed: %s", it) }
            .map { mapToItemProfile(it) }
            .doOnError { SLog.e(TAG, "[updateProfile] failed: %s", it) }
            .doFinally {
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe(
                {
                    // Filling the buffers makes createItemProfile return the loaded values until
                    // the user edits them.
                    nameInternal.value = it.itemProfile.name
                    surnameInternal.value = it.itemProfile.surname
                    patronymicInternal.value = it.itemProfile.patronymic
                    companyInternal.value = it.itemProfile.company
                    profileInternal.value = it
                },
                {
                    // Java.net lookup, refusal and timeout failures map to the feature's own
                    // UnknownHostException object. It is written fully qualified because the
                    // java.net class of that name is imported.
                    error.value = when (it) {
                        is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                            ru.bravania.app.feature.profile.account.UnknownHostException
                        }
                        else -> LoadDataException
                    }
                },
            )
            .let { add(ID_GET_PROFILE_INFO, it) }
    }

    /**
     * profile is updated to the edited values before the request, keeping the current avatarUri.
     * It is not restored if the request fails. Nothing happens while profileInternal holds null.
     */
    fun save() {
        val item = createItemProfile()
        val lastProfile = profileInternal.value
        if (lastProfile != null) {
            profileInternal.value = ItemProfileWithAvatar(lastProfile.avatarUri, item)
            profileInteractor.editProfile(mapItemToProfile(item))
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.d(TAG, "[save] profileItem: %s", item) }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnSuccess { SLog.v(TAG, "[save] completed") }
                .doOnError { SLog.e(TAG, "[save] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        // Runs only after the interactor reports success.
                        hideKeyboard.call()
                        navigator.navigateUp()
                    },
                    {
                        // Uses the same network mapping as loading, but with UnknownHostError.
                        // InvalidInputException from the domain becomes InvalidInputError.
                        error.value = when (it) {
                            is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                                UnknownHostError
                            }
                            is InvalidInputException -> {
                                InvalidInputError
                            }
                            else -> SaveDataError
                        }
                    },
                )
                .let { add(ID_SAVE_INFO, it) }
        }
    }

    /**
     * Null buffers fall back to the empty string, so all four fields are non-null.
     */
    private fun createItemProfile(): ItemProfile {
        val name = nameInternal.value ?: EMPTY
        val surname = surnameInternal.value ?: EMPTY
        val patronymic = patronymicInternal.value ?: EMPTY
        val company = companyInternal.value ?: EMPTY
        return ItemProfile(
            name = name,
            surname = surname,
            patronymic = patronymic,
            company = company,
        )
    }

    /**
     * avatarId becomes avatarUri unchanged. firstName, lastName and middleName map to name,
     * surname and patronymic.
     */
    private fun mapToItemProfile(profile: Profile) = ItemProfileWithAvatar(
        avatarUri = profile.avatarId,
        itemProfile = ItemProfile(
            name = profile.firstName,
            surname = profile.lastName,
            patronymic = profile.middleName,
            company = profile.company,
        ),
    )

    /**
     * avatarId is not passed, so the edit request carries only the four text fields.
     */
    private fun mapItemToProfile(itemProfile: ItemProfile) = Profile(
        firstName = itemProfile.name,
        lastName = itemProfile.surname,
        middleName = itemProfile.patronymic,
        company = itemProfile.company,
    )

    /**
     * Replaces the buffer with the full current text rather than applying the changed range.
     */
    fun onNameTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        nameInternal.value = newValue.toString()
    }

    fun onSurnameTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        surnameInternal.value = newValue.toString()
    }

    fun onPatronymicTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        patronymicInternal.value = newValue.toString()
    }

    fun onCompanyTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        companyInternal.value = newValue.toString()
    }
}

private const val TAG = "EditProfileViewModel"

private const val EMPTY = ""

/**
 * Separate keys for the load and save subscriptions passed to add().
 */
private const val ID_GET_PROFILE_INFO = 1

private const val ID_SAVE_INFO = 2
