/*
 * Dagger component that builds the widget-sync graph on top of SdkComponent and exposes its
 * storage, sync engine, cache manager and scheduler.
 */
package ru.bravania.widgetsync

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.SdkComponent
import ru.bravania.widgetsync.data.WidgetSyncStorage
import ru.bravania.widgetsync.domain.WidgetCacheManager
import ru.bravania.widgetsync.domain.WidgetSyncEngine

@Component(
    dependencies = [
        SdkComponent::class
    ],
    modules = [
        WidgetSyncModule::class,
        InteractorsModule::class
    ]
)
@WidgetSyncScope
interface WidgetSyncComponent {

    val widgetSyncStorage: WidgetSyncStorage
    val syncEngine: WidgetSyncEngine
    val cacheManager: WidgetCacheManager
    /**
     * The scheduler passed to the builder, which the sync engine also receives.
     */
    val uiScheduler: Scheduler

    /**
     * build() fails unless sdkComponent, scheduler and context have all been set.
     */
    @Component.Builder
    interface Builder {
        fun sdkComponent(sdkComponent: SdkComponent): Builder
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
        @BindsInstance
        fun context(context: Context): Builder

        fun build(): WidgetSyncComponent
    }
}
