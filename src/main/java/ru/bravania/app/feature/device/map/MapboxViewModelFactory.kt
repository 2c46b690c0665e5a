/*
 * Builds the map screen's view model. It passes the injected map state, navigator, device,
 * settings and app settings interactors and the UI scheduler straight through, and adds one lambda
 * that turns a precision value into display text. The lambda reads the value's userOption and
 * formats its textValue into a string resource chosen by unit, using the application context. Any
 * requested class that cannot hold a MapboxViewModel is rejected.
 */
package ru.bravania.app.feature.device.map

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class MapboxViewModelFactory @Inject constructor(private val mapState: MapState,
                                                 private val application: Application,
                                                 private val navigator: DeviceFeatureNavigator,
                                                 private val deviceInteractor: DeviceInteractor,
                                                 private val settingsInteractor: SettingsInteractor,
                                                 private val appSettingsInteractor: AppSettingsInteractor,
                                                 private val uiScheduler: Scheduler) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is MapboxViewModel or one of its supertypes,
        // such as ViewModel. Any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(MapboxViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        // T is erased at runtime, so the cast cannot be checked here. The guard above makes sure
        // the instance fits modelClass.
        @Suppress("UNCHECKED_CAST")
        return MapboxViewModel(mapState, navigator, deviceInteractor, settingsInteractor, appSettingsInteractor,
                toPrecisionText = {
                    when (it.userOption) {
                        // The two units map to different string resources, so the same textValue
                        // shows as kilometres or as miles.
                        UnitType.KM -> application.getString(R.string.precision, it.textValue)
                        UnitType.ML -> application.getString(R.string.miles_precision, it.textValue)
                    }
                }, uiScheduler = uiScheduler) as T
    }
}
