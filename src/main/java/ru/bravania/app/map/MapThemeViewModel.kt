/*
 * Keeps the map theme shown in the UI in step with the selected device's app settings, and writes
 * the user's choice back. The constructor starts the read pipeline at once. That pipeline restarts
 * for each newly selected device id, combines the device's main screen settings with the stored
 * map theme, and posts the result to mapTheme on uiScheduler. setMapTheme copies the current
 * settings with the new theme, saves them, and updates mapTheme only after the save succeeds.
 */
package ru.bravania.app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIStatus
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "MapThemeViewModel"
private const val ID_THEME = 1
private const val ID_SET_SETTINGS = 2

class MapThemeViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as LIGHT_THEME so observers have a value before the device and settings streams first
     * emit.
     */
    private val mapThemeInternal = MutableLiveData<ItemMapThemeType>().apply {
        value = ItemMapThemeType.LIGHT_THEME
    }

    val mapTheme: LiveData<ItemMapThemeType> = mapThemeInternal

    init {
        getTheme()
    }

    private fun getTheme() {
        // States other than StateSelected are dropped. Because of distinctUntilChanged on the
        // device id, repeated states for the same device keep the current inner subscription,
        // while switchMap drops it when a different device is selected.
        val disposable = deviceInteractor.state
            .doOnSubscribe {
                SLog.v(TAG, "[getTheme] no args")
            }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .switchMap {
                val mainScreenSettingsChanges = appSettingsInteractor
                    .getMainScreenSettings(it)

                val mapThemeChanges = observeSelectedMapTheme()

                // combineLatest emits nothing until both the main screen settings and the map
                // theme have emitted once, then recomputes on every change of either.
                Flowable.combineLatest(
                    mainScreenSettingsChanges,
                    mapThemeChanges,
                    ::MapThemeData
                ).map { (mainScreenSettings, theme) ->
                    val scrollableUIEnabled = setOf(
                        ScrollableUIStatus.FORCE_ENABLED,
                        ScrollableUIStatus.ENABLED
                    ).contains(mainScreenSettings.scrollableUIStatus)

                    // With the scrollable UI on and no map theme chosen yet, the map follows the app theme
                    if (mainScreenSettings.scrollableUIAvailable &&
                        scrollableUIEnabled &&
                        theme == AppSettings.Maps.Theme.UNKNOWN
                    ) {
                        // Example: scrollable UI available, status ENABLED and theme UNKNOWN give
                        // FOLLOW_APP_THEME. With any other status, the same settings fall through
                        // to mapToView, which turns UNKNOWN into LIGHT_THEME.
                        ItemMapThemeType.FOLLOW_APP_THEME
                    } else {

                        theme.mapToView()
                    }
                }
            }
            .observeOn(uiScheduler)
            .doOnNext {
                SLog.v(TAG, "[getTheme] succeed: %s", it)
            }
            .subscribe(
                {
                    mapThemeInternal.value = it
                },
                {
                    // An error ends the subscription, so mapTheme keeps its last value and later
                    // settings changes are no longer observed.
                    SLog.e(TAG, "[getTheme] failed: %s", it)
                }
            )
        add(ID_THEME, disposable)
    }

    /**
     * Emits the theme from the current settings, then from each change. concatWith subscribes to
     * observeChanges only after getSettings completes, and distinctUntilChanged drops updates that
     * leave the theme unchanged.
     */
    private fun observeSelectedMapTheme(): Flowable<AppSettings.Maps.Theme> {
        return appSettingsInteractor
            .getSettings()
            .toFlowable()
            .concatWith(
                appSettingsInteractor
                    .observeChanges()
            ).map { it.maps.theme }
            .distinctUntilChanged()
    }

    fun setMapTheme(theme: ItemMapThemeType) {
        // Compares against the value already shown, so choosing the displayed theme again writes
        // nothing.
        if (theme == mapTheme.value) {
            SLog.w(TAG, "[setMapTheme] rejected (same theme): %s", theme)
            return
        }

        // The when has no else branch, so a new ItemMapThemeType value will not compile until it
        // is mapped here.
        val destTheme: AppSettings.Maps.Theme = when (theme) {
            ItemMapThemeType.LIGHT_THEME -> AppSettings.Maps.Theme.LIGHT
            ItemMapThemeType.DARK_THEME -> AppSettings.Maps.Theme.DARK
            ItemMapThemeType.FOLLOW_APP_THEME -> AppSettings.Maps.Theme.FOLLOW_APP
        }
        val observable = appSettingsInteractor
            .getSettings()
            .doOnSubscribe {
                SLog.v(TAG, "[setMapTheme] theme: %s", theme)
            }
            .map {
                // Works on freshly read settings and replaces only maps.theme, so every other
                // setting is saved as it was read.
                val maps = it
                    .maps
                    .copy(
                        theme = destTheme
                    )
                it.copy(maps = maps)
            }
            .flatMapCompletable {
                appSettingsInteractor
                    .setSettings(it)
                    .observeOn(uiScheduler)
            }
            .doOnComplete {
                SLog.v(TAG, "[setMapTheme] completed")
            }
            .observeOn(uiScheduler)

        val disposable = observable.subscribe(
            {
                // Runs only after setSettings completes; if it fails, the previous theme stays
                // shown.
                mapThemeInternal.setDistinctValue(theme)
            },
            {
                SLog.e(TAG, "[setMapTheme] failed: %s", it)
            }
        )
        add(ID_SET_SETTINGS, disposable)
    }

}

/**
 * Any theme other than LIGHT, DARK or FOLLOW_APP, UNKNOWN included, falls back to LIGHT_THEME.
 */
internal fun AppSettings.Maps.Theme.mapToView(): ItemMapThemeType {
    return when (this) {
        AppSettings.Maps.Theme.LIGHT -> ItemMapThemeType.LIGHT_THEME
        AppSettings.Maps.Theme.DARK -> ItemMapThemeType.DARK_THEME
        AppSettings.Maps.Theme.FOLLOW_APP -> ItemMapThemeType.FOLLOW_APP_THEME
        else -> ItemMapThemeType.LIGHT_THEME
    }
}
