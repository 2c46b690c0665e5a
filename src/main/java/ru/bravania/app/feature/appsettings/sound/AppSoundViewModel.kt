/*
 * Backs the sound settings screen. It loads the app settings once, then follows their changes, and
 * copies three boolean flags into LiveData for the UI. Each toggle method reads the stored
 * settings, flips one flag, saves the whole object, and updates its LiveData on uiScheduler only
 * after the save completes. resetSounds sets every command sound to Default while inProgress is
 * raised, and reports the outcome as a one-shot event. Each subscription is handed to add with a
 * number: 1 for observing, 2 for toggles, 3 for reset.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Scheduler

import ru.bravania.app.R
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings

internal class AppSoundViewModel(
    private val navigator: AppSettingsFeatureNavigator,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * These start values are what the toggles flip until the first settings arrive; a click before
     * loading writes the inverse of the default, not of the stored value.
     */
    private val soundsAllowedInternal = MutableLiveData<Boolean>()
        .apply { value = false }

    private val inProgressInternal = MutableLiveData<Boolean>()
        .apply { value = false }

    /**
     * Defaults to true, unlike the other flags, so a click before loading saves cmdVibroAllowed =
     * false.
     */
    private val cmdVibroAllowedInternal = MutableLiveData<Boolean>()
        .apply { value = true }

    private val backgroundSoundsAllowedInternal = MutableLiveData<Boolean>()
        .apply { value = false }

    val inProgress: LiveData<Boolean> = inProgressInternal

    val cmdVibroAllowed: LiveData<Boolean> = cmdVibroAllowedInternal

    val soundsAllowed: LiveData<Boolean> = soundsAllowedInternal

    val backgroundSoundsAllowed: LiveData<Boolean> = backgroundSoundsAllowedInternal

    /**
     * One-shot error messages for the UI, used for both load failures (error_load_msg) and save
     * failures (error_save_msg).
     */
    val command = SingleLiveEvent<ErrorResult>()

    val resetSoundResult = SingleLiveEvent<ResetSoundResult>()

    private companion object {
        const val TAG = "SoundViewModel"
    }

    init {
        observeSettings()
    }

    /**
     * The snapshot from getSettings is emitted first; concatWith subscribes to observeChanges only
     * after that Single succeeds, so the current state reaches the UI before any later change.
     */
    private fun observeSettings() {
        appSettingsInteractor.run {
            getSettings()
                .toFlowable()
                .concatWith(observeChanges())
                .doOnSubscribe {
                    SLog.v(TAG, "[observeSettings] no args")
                }
                .doOnNext { settings ->
                    SLog.v(TAG, "[observeSettings] succeed: %s", settings)
                }
                .doOnError { e ->
                    SLog.e(TAG, "[observeSettings] failed: %s", e)
                }
                .observeOn(uiScheduler)
                .subscribe({ settings ->
                    this@AppSoundViewModel
                        .soundsAllowedInternal
                        .value = settings.soundsAllowed

                    this@AppSoundViewModel
                        .cmdVibroAllowedInternal
                        .value = settings.cmdVibroAllowed

                    this@AppSoundViewModel
                        .backgroundSoundsAllowedInternal
                        .value = settings.backgroundSoundsAllowed
                }, {
                    // An error ends the whole stream, so after a load failure no further changes
                    // are followed.
                    this@AppSoundViewModel
                        .command
                        .value = ErrorResult.Error(R.string.error_load_msg)
                }).apply {
                    add(1, this)
                }
        }
    }

    fun onCmdVibroAllowedClick() {
        // The new value is taken from the LiveData before the request starts. If the screen shows
        // true, false is saved; the stored cmdVibroAllowed is overwritten rather than flipped.
        val value = !cmdVibroAllowedInternal.value!!

        appSettingsInteractor.getSettings()
            .doOnSubscribe {
                SLog.v(TAG, "[onCmdVibroAllowedClick] cmdVibroAllowed", value)
            }
            .map { it.copy(cmdVibroAllowed = value) }
            .flatMapCompletable { settings ->
                return@flatMapCompletable appSettingsInteractor.setSettings(settings)
                    .observeOn(uiScheduler)
                    .doOnComplete {
                        // Runs on uiScheduler after setSettings completes, so the switch changes
                        // only once the save has succeeded.
                        this@AppSoundViewModel
                            .cmdVibroAllowedInternal
                            .value = settings.cmdVibroAllowed
                    }
            }.doOnComplete {
                SLog.v(TAG, "[onCmdVibroAllowedClick] completed")
            }.doOnError { e ->
                SLog.e(TAG, "[onCmdVibroAllowedClick] failed: %s", e)
            }.doOnError {
                // This shows the save error; the onErrorComplete below then swallows the error, so
                // the bare subscribe() gets no unhandled error.
                this@AppSoundViewModel
                    .command
                    .value = ErrorResult.Error(R.string.error_save_msg)
            }.onErrorComplete()
            .subscribe()
            .apply { add(2, this) }
    }

    fun onSoundsAllowedClick() {
        // Reads the public LiveData, which is the same object as soundsAllowedInternal, so the !!
        // relies on its false start value.
        val value = !soundsAllowed.value!!

        appSettingsInteractor.getSettings()
            .doOnSubscribe {
                SLog.v(TAG, "[onSoundsAllowedClick] soundsAllowed", value)
            }
            .map { it.copy(soundsAllowed = value) }
            .flatMapCompletable { settings ->
                return@flatMapCompletable appSettingsInteractor.setSettings(settings)
                    .observeOn(uiScheduler)
                    .doOnComplete {
                        // Updated only after a successful save; on failure the switch keeps its
                        // old value and the save error is shown instead.
                        this@AppSoundViewModel
                            .soundsAllowedInternal
                            .value = settings.soundsAllowed
                    }
            }.doOnComplete {
                SLog.v(TAG, "[onSoundsAllowedClick] completed")
            }.doOnError { e ->
                SLog.e(TAG, "[onSoundsAllowedClick] failed: %s", e)
            }.doOnError {
                this@AppSoundViewModel
                    .command
                    .value = ErrorResult.Error(R.string.error_save_msg)
            }.onErrorComplete()
            .subscribe()
            .apply { add(2, this) }
    }

    fun onBackgroundSoundsAllowedClick() {
        // Same read-flip-save-confirm sequence as the other toggles, applied to
        // backgroundSoundsAllowed.
        val value = !backgroundSoundsAllowed.value!!

        appSettingsInteractor.getSettings()
            .doOnSubscribe {
                SLog.v(TAG, "[onBackgroundSoundsAllowedClick] backgroundSoundsAllowed", value)
            }
            .map { it.copy(backgroundSoundsAllowed = value) }
            .flatMapCompletable { settings ->
                return@flatMapCompletable appSettingsInteractor.setSettings(settings)
                    .observeOn(uiScheduler)
                    .doOnComplete {
                        this@AppSoundViewModel
                            .backgroundSoundsAllowedInternal
                            .value = settings.backgroundSoundsAllowed
                    }
            }.doOnComplete {
                SLog.v(TAG, "[onBackgroundSoundsAllowedClick] completed")
            }.doOnError { e ->
                SLog.e(TAG, "[onBackgroundSoundsAllowedClick] failed: %s", e)
            }.doOnError {
                this@AppSoundViewModel
                    .command
                    .value = ErrorResult.Error(R.string.error_save_msg)
            }.onErrorComplete()
            .subscribe()
            .apply { add(2, this) }
    }

    /**
     * Passes title and key to the navigator unchanged; this view model keeps no state for the
     * sound picker.
     */
    fun onCmdSoundClick(title: String, key: String) =
        navigator.navigateToAppSoundsSettings(title, key)

    fun resetSounds() {
        appSettingsInteractor
            .getSettings()
            .doOnSubscribe {
                // Raised at subscription, before getSettings is requested, so the progress
                // indicator also covers the settings read.
                inProgressInternal.setDistinctValue(true)
            }
            .flatMapCompletable {
                setDefaultSoundSettings(it)
            }
            .doOnError { e ->
                SLog.e(TAG, "[resetSounds] failed: %s", e)
            }.doOnComplete {
                // The observeOn below moves the result callbacks and doFinally onto uiScheduler,
                // where the LiveData is written.
                SLog.v(TAG, "[resetSounds] completed")
            }.observeOn(uiScheduler)
            .doFinally {
                // doFinally runs after the success or failure callback below, and also on
                // disposal, so inProgress drops after resetSoundResult is set.
                inProgressInternal.setDistinctValue(false)
            }.subscribe({
                resetSoundResult.value = ResetSoundResult.Success
            }, {
                resetSoundResult.value = ResetSoundResult.Failure
            })
            .apply { add(3, this) }
    }

    /**
     * Keeps every key of the sounds map and replaces only the values. For example {a: X, b: Y}
     * becomes {a: Default, b: Default}, and an empty map is saved empty. All other settings fields
     * are copied unchanged.
     */
    private fun setDefaultSoundSettings(appSettings: AppSettings): Completable =
        appSettings.cmdSounds.sounds.mapValues {
            AppSettings.CmdSounds.CmdSoundType.Default
        }.let { sounds ->
            appSettingsInteractor.setSettings(
                appSettings.copy(
                    cmdSounds = appSettings.cmdSounds.copy(sounds = sounds)
                )
            )
        }

}
