/*
 * Dagger component that exposes the alarm widget sync objects to callers outside the graph. Its
 * bindings come from AlarmWidgetSyncModule and InteractorsModule, plus whatever SdkComponent
 * exposes, and a Context is supplied through the builder. Scoped bindings live as long as one
 * built component.
 */
package ru.bravania.alarmwidget.main.sync.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.bravania.alarmwidget.common.AlarmSyncProvider
import ru.bravania.alarmwidget.main.sync.AlarmWidgetManager
import ru.bravania.sdk.SdkComponent
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

@AlarmWidgetSyncScope
@Component(
    modules = [
        AlarmWidgetSyncModule::class,
        InteractorsModule::class
    ],
    dependencies = [SdkComponent::class]
)
interface AlarmWidgetSyncComponent {

    val deviceInteractor: DeviceInteractor
    val authInteractor: Lazy<AuthInteractor>
    val alarmWidgetManager: AlarmWidgetManager
    val alarmWidgetInteractor: AlarmWidgetInteractor
    val featureConfigInteractor: FeatureConfigInteractor
    val alarmSyncProvider: AlarmSyncProvider

    /**
     * Both sdkComponent and context must be set before build(); the generated builder rejects a
     * missing one at build time.
     */
    @Component.Builder
    interface Builder {
        fun build(): AlarmWidgetSyncComponent
        fun sdkComponent(sdkComponent: SdkComponent): Builder

        @BindsInstance
        fun context(context: Context): Builder
    }

}
