/*
 * Provides the widget rendering services in WidgetRenderScope. These are a cache manager built
 * from the widget and telemetry interactors and a TimeProvider, a renderer that draws through that
 * cache manager, and storage built on the Context. The renderer takes the scoped cache manager
 * from this same module, so it shares one instance with WidgetRenderComponent.cacheManager.
 */
package ru.bravania.widgetrender

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.widgetrender.data.WidgetRendererImpl
import ru.bravania.widgetrender.utils.ImageLoader
import ru.bravania.widgetsync.data.WidgetSyncStorage
import ru.bravania.widgetsync.data.WidgetSyncStorageImpl
import ru.bravania.widgetsync.domain.WidgetCacheManager
import ru.bravania.widgetsync.domain.WidgetCacheManagerImpl
import ru.bravania.widgetsync.domain.WidgetRenderer

@Module
class WidgetRenderModule {

    @Provides
    @WidgetRenderScope
    @JvmName("provideWidgetRenderer\$android_bravania_widget_starlineGoogleRelease")
    internal fun provideWidgetRenderer(
        imageLoader: ImageLoader,
        context: Context,
        widgetCacheManager: WidgetCacheManager,
        scheduler: Scheduler
    ): WidgetRenderer =
        WidgetRendererImpl(
            imageLoader,
            context,
            widgetCacheManager,
            scheduler
        )

    @Provides
    @WidgetRenderScope
    @JvmName("provideWidgetCacheManager\$android_bravania_widget_starlineGoogleRelease")
    internal fun provideWidgetCacheManager(
        widgetInteractor: WidgetInteractor,
        telemetryInteractor: TelemetryInteractor,
        timeProvider: TimeProvider
    ): WidgetCacheManager =
        WidgetCacheManagerImpl(
            widgetInteractor,
            telemetryInteractor,
            timeProvider
        )

    @Provides
    @WidgetRenderScope
    @JvmName("provideWidgetSyncStorage\$android_bravania_widget_starlineGoogleRelease")
    internal fun provideWidgetSyncStorage(context: Context): WidgetSyncStorage =
        WidgetSyncStorageImpl(context)
}
