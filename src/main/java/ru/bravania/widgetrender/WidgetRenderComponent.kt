/*
 * Dagger component for widget rendering that combines WidgetRenderModule and InteractorsModule
 * with bindings exported by SdkComponent. It exposes the scoped storage, renderer, cache manager
 * and scheduler.
 */
package ru.bravania.widgetrender

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.SdkComponent
import ru.bravania.widgetrender.utils.ImageLoader
import ru.bravania.widgetsync.data.WidgetSyncStorage
import ru.bravania.widgetsync.domain.WidgetCacheManager
import ru.bravania.widgetsync.domain.WidgetRenderer

@WidgetRenderScope
@Component(
    dependencies = [SdkComponent::class],
    modules = [
        WidgetRenderModule::class,
        InteractorsModule::class
    ]
)
interface WidgetRenderComponent {

    val widgetSyncStorage: WidgetSyncStorage

    val renderer: WidgetRenderer

    val cacheManager: WidgetCacheManager

    /**
     * The Scheduler passed to Builder.scheduler, the same one handed to the renderer.
     */
    val uiScheduler: Scheduler

    /**
     * All four setters must be called before build, which otherwise throws.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        fun imageLoader(imageLoader: ImageLoader): Builder

        fun sdkComponent(sdkComponent: SdkComponent): Builder

        fun build(): WidgetRenderComponent
    }
}
