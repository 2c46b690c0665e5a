/*
 * Dagger component for the wear engine feature, built on SdkComponent from WearEngineModule and
 * InteractorsModule. Its properties hand out the interactors, the device manager and the wear
 * proxy, all scoped and shared per built component. The view model factory has no scope, so each
 * read of viewModelFactory creates a new factory.
 */
package ru.bravania.app.wearengine.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.wearengine.manager.DeviceManager
import ru.bravania.lib.wearengine.receiver.WearProxy
import ru.bravania.sdk.SdkComponent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor

@WearEngineScope
@Component(
    dependencies = [SdkComponent::class],
    modules = [WearEngineModule::class, InteractorsModule::class]
)
interface WearEngineComponent {

    val authInteractor: AuthInteractor

    val cmdInteractor: CmdInteractor

    val deviceInteractor: DeviceInteractor

    val deviceManager: DeviceManager

    val featureConfigInteractor: FeatureConfigInteractor

    val historyInteractor: HistoryInteractor

    val wearProxy: WearProxy

    val wearEngineInteractor: WearEngineInteractor

    val settingsInteractor: SettingsInteractor

    val telemetryInteractor: TelemetryInteractor

    val viewModelFactory: WearEngineConfigurationViewModelFactory

    /**
     * Context and Scheduler are bound as instances that every provider can request, and
     * sdkComponent supplies the dependency bindings. build() fails if any of the three was not
     * set.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun sdkComponent(sdkComponent: SdkComponent): Builder

        fun build(): WearEngineComponent
    }
}
