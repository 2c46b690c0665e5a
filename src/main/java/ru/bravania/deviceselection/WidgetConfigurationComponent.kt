/*
 * Dagger component for widget configuration. It takes its interactors from SdkComponent, binds the
 * widget id and Scheduler as instances, and exposes the view model factory.
 */
package ru.bravania.deviceselection

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.SdkComponent

@WidgetConfigurationScope
@Component(
    dependencies = [SdkComponent::class]
)
interface WidgetConfigurationComponent {
    @Component.Builder
    interface Builder {
        fun sdkComponent(component: SdkComponent): Builder

        @BindsInstance
        fun appWidgetId(appWidgetId: Int): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): WidgetConfigurationComponent
    }

    val viewModelFactory: SelectDeviceViewModelFactory
}
