/*
 * Backs the account screen: when created it subscribes to the profile stream and copies each
 * loaded profile into LiveData for the view. It also turns user actions into navigation, events,
 * logout or an avatar upload. Each Rx chain observes on uiScheduler before its subscriber writes
 * LiveData, sets inProgress on subscribe and clears it in doFinally, and is registered with add
 * under its own ID constant. Failures become ProfileException values posted through error. In demo
 * mode the click handlers post DemoError instead of acting.
 */
package ru.bravania.app.feature.profile.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.DemoAccountException
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.ProfileStateLoaded
import ru.bravania.sdk.profile.domain.model.ProfileStateLoading

/**
 * Tag used by every SLog call in this file.
 */
private const val TAG = "AccountViewModel"

/**
 * uiScheduler should be the thread where LiveData may be set, because every subscriber writes
 * LiveData after observeOn(uiScheduler).
 */
class AccountViewModel(
        val appConfig: AppConfig,
        private val authInteractor: AuthInteractor,
        private val profileInteractor: ProfileInteractor,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val demoManager: DemoManager,
        private val navigator: ProfileFeatureNavigator,
        private val uiScheduler: Scheduler,
        private val appLaunchCounter: AppLaunchCounter,
        private val imageLoader: ImageLoader
) : BaseViewModel() {

    /**
     * Receives DemoError from the click handlers and the mapped failures from the three Rx chains
     * below.
     */
    val error = SingleLiveEvent<ProfileException>()
    /**
     * Fired only by onChangeAvatarClick outside demo mode, and it carries no data.
     */
    val showImagePicker = SingleLiveEvent<Unit>()

    /* internal */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Seeded with empty strings so observers get a non-null placeholder until the first
     * ProfileStateLoaded arrives.
     */
    private val loginNameInternal = MutableLiveData<String>().apply { value = "" }
    private val profileInternal = MutableLiveData<ItemProfileWithAvatar>().apply {
        value = ItemProfileWithAvatar("", ItemProfile("", "", "", ""))
    }

    /**
     * Stays false until a profile loads, then follows whether the username contains '@'.
     */
    private val isEmailAccountInternal = MutableLiveData<Boolean>().apply { value = false }

    /* external */
    val profile: LiveData<ItemProfileWithAvatar> = profileInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val loginName: LiveData<String> = loginNameInternal

    val isEmailAccount: LiveData<Boolean> = isEmailAccountInternal

    /**
     * Loading starts as soon as the ViewModel is built, so the view gets profile data without
     * asking for it.
     */
    init {
        updateProfile()
    }

    /**
     * getProfile may emit several states. A ProfileStateLoading state keeps inProgress true, any
     * other state sets it false, and only ProfileStateLoaded values reach the subscriber, each one
     * overwriting the three fields. Unknown host, refused connection and timeout failures become
     * UnknownHostException, and anything else becomes LoadDataException.
     */
    private fun updateProfile() {
        // The doOnSubscribe write comes before observeOn, so it runs on the subscribing thread
        // rather than on uiScheduler.
        profileInteractor.getProfile()
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnNext { SLog.v(TAG, "[updateProfile] succeed: %s", it) }
                .doOnNext { inProgressInternal.setDistinctValue(it is ProfileStateLoading) }
                .filter { it is ProfileStateLoaded }
                .map { it as ProfileStateLoaded }
                .map { it.profile }
                .doOnError { SLog.e(TAG, "[updateProfile] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                        { profile ->
                            loginNameInternal.value = profile.username
                            profileInternal.value = profile.mapToItemProfile()
                            // A username such as "a@b" gives true, and one without '@' gives
                            // false.
                            isEmailAccountInternal.value = profile.username.contains("@")
                        },
                        { e ->
                            error.value = when (e) {
                                is java.net.UnknownHostException,
                                is ConnectException,
                                is SocketTimeoutException -> UnknownHostException
                                else -> LoadDataException
                            }
                        }
                )
                .let { add(ID_GET_PROFILE_INFO, it) }
    }

    /**
     * This and the handlers below share one rule: in demo mode they only post DemoError, and
     * otherwise they navigate or fire their event.
     */
    fun onEditProfileClick() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> navigator.navigateToEditProfile()
        }
    }

    fun onChangeAvatarClick() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> showImagePicker.call()
        }
    }

    fun onContactListClick() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> navigator.navigateToContacts()
        }
    }

    fun onTwoFactorAuthClick() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> navigator.navigateToTwoFactorAuth()
        }
    }

    fun onActiveSessionsClick() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> navigator.navigateToActiveSessions()
        }
    }

    fun onChangePasswordClick() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> navigator.navigateToChangePassword()
        }
    }

    /**
     * Only opens the removal screen; nothing is removed here.
     */
    fun removeAccount() {
        when (demoManager.isDemoEnabled()) {
            true -> error.value = DemoError
            false -> navigator.navigateToRemoveAccount()
        }
    }

    /**
     * Logout runs first, then the settings cache is cleared, then the image cache. Through
     * andThen, a failure skips the later steps and is mapped to UnknownHostError for network
     * failures or LogoutError otherwise.
     */
    fun onLogoutClick() {
        authInteractor.logout()
                .doOnSubscribe { SLog.i(TAG, "[onLogoutClick] no args") }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .andThen(appSettingsInteractor.clearCache())
                .andThen(imageLoader.clearCache())
                .observeOn(uiScheduler)
                .doOnError { SLog.e(TAG, "[onLogoutClick] failed: %s", it) }
                .doOnComplete { SLog.d(TAG, "[onLogoutClick] completed") }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                        {
                            // After a successful logout, a demo session only leaves demo mode,
                            // while a real session resets the launch counter instead.
                            if (demoManager.isDemoEnabled()) {
                                demoManager.setDemoEnabled(false)
                            } else {
                                appLaunchCounter.reset()
                            }
                        },
                        { e ->
                            error.value = when (e) {
                                is java.net.UnknownHostException,
                                is ConnectException,
                                is SocketTimeoutException -> UnknownHostError
                                else -> LogoutError
                            }
                        }
                )
                .let { add(ID_LOGOUT, it) }
    }

    /**
     * Reads the image at imageUri as bytes at the given size, then uploads them as "avatar.jpg". A
     * DemoAccountException from either step becomes DemoError, and any other failure becomes
     * ImageLoadError.
     */
    fun uploadPictureWithImageLoader(imageUri: String, size: Int) {
        imageLoader.loadImageAsByteArray(imageUri, size)
                .doOnSubscribe { SLog.d(TAG, "[uploadPictureWithImageLoader] imageUri: %s, size: %s", imageUri, size) }
                .doOnSuccess { SLog.v(TAG, "[uploadPictureWithImageLoader] bitmapByteArray.size: %s", it.size) }
                .flatMapCompletable { profileInteractor.uploadAvatar(it, "avatar.jpg") }
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnError { SLog.e(TAG, "[uploadPictureWithImageLoader] failed = %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                        { SLog.v(TAG, "[uploadPictureWithImageLoader] completed") },
                        { e -> error.value = if (e is DemoAccountException) DemoError else ImageLoadError }
                )
                .let { add(ID_SEND_AVATAR, it) }
    }

    /**
     * avatarId becomes the avatar URI and middleName the patronymic, and the other fields map by
     * meaning.
     */
    private fun Profile.mapToItemProfile() = ItemProfileWithAvatar(
            avatarUri = avatarId,
            itemProfile = ItemProfile(
                    name = firstName,
                    surname = lastName,
                    patronymic = middleName,
                    company = company
            )
    )
}

private const val AVATAR_FILENAME = "avatar.jpg"

private const val EMPTY = ""

private const val EMAIL_SIGN = "@"

/**
 * These keys are passed to add, one for each Rx chain in the ViewModel.
 */
private const val ID_LOGOUT = 1

private const val ID_GET_PROFILE_INFO = 2

private const val ID_SEND_AVATAR = 3
