/*
 * Dagger component for the widget feature. It combines the two modules with bindings from
 * SdkComponent and exposes the command manager, storage, scheduler and view-model factory to
 * callers. The builder takes the module and the SdkComponent and binds the Context, Scheduler and
 * command-name map as instances, which the module's providers consume.
 */
package ru.bravania.app.feature.emergencywidget

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.feature.emergencywidget.domain.CommandManager
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage
import ru.bravania.sdk.SdkComponent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

@EmergencyWidgetScope
@Component(
    modules = [EmergencyWidgetModule::class, InteractorsModule::class],
    dependencies = [SdkComponent::class]
)
interface EmergencyWidgetComponent {

    /** Интерактор для обработки и сохранения кастомных названий команд */
    val appSettingsInteractor: AppSettingsInteractor

    val manager: CommandManager

    /** хранилище настроек виджета */
    val storage: CommandStorage
    val uiScheduler: Scheduler

    val viewModelFactory: EmergencyViewModelFactory

    @Component.Builder
    interface Builder {
        fun module(widgetSyncModule: EmergencyWidgetModule): Builder
        fun sdkComponent(sdkComponent: SdkComponent): Builder

        fun build(): EmergencyWidgetComponent

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        /**
         * This map reaches CommandManagerImpl through EmergencyWidgetModule as its override names.
         */
        @BindsInstance
        fun overrideNames(commandNames: HashMap<String, String>): Builder
    }
}
