/*
 * Dagger graph for the widget feature. The builder takes a Context and a Scheduler as instances
 * and SdkComponent as a dependency. The graph exposes one scoped WidgetManager along with that
 * scheduler and a TimeProvider.
 */
package ru.bravania.app.feature.widget

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.SdkComponent
import ru.bravania.widgetsync.domain.WidgetManager

@AppWidgetFeatureScope
@Component(
    modules = [AppWidgetFeatureModule::class],
    dependencies = [SdkComponent::class]
)
interface AppWidgetFeatureComponent  {

    val widgetManager: WidgetManager

    val scheduler: Scheduler

    val timeProvider: TimeProvider

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        /**
         * Required, because TimeProvider and the lazy AppSettingsInteractor can only come from
         * SdkComponent's provision methods.
         */
        fun sdkComponent(sdkComponent: SdkComponent): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): AppWidgetFeatureComponent
    }
}
