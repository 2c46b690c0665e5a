/*
 * Handles the three widget broadcasts that DeviceWidgetView builds: hiding the offline banner,
 * switching a two-type telemetry slot and scrolling the telemetry strip. onReceive checks the
 * action, resolves the widget type from the provider class, reads the required extras and
 * dispatches. Each handler builds fresh RemoteViews of that type, draws only the affected part and
 * pushes it with partiallyUpdateAppWidget. Switching and scrolling first save the new choice in
 * WidgetCacheManager. They then re-read the cached device item and telemetry config, load the
 * remote icons and redraw the telemetry. Each operation runs as an Rx chain held in disposables
 * under its own key.
 */
package ru.bravania.widgetrender.data

import android.content.Intent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.vehicles.data.ScreenDensity
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.widgetrender.DaggerWidgetRenderComponent
import ru.bravania.widgetrender.domain.WidgetSize
import ru.bravania.widgetrender.domain.WidgetType
import ru.bravania.widgetrender.domain.getWidgetSize
import ru.bravania.widgetrender.utils.ImageLoaderImpl
import ru.bravania.widgetrender.utils.ImageResizer
import ru.bravania.widgetsync.R
import ru.bravania.widgetsync.domain.WidgetCacheManager
import ru.bravania.widgetsync.domain.toWidgetDeviceId
import java.util.concurrent.TimeUnit

private const val TAG = "RemoteViewsUpdateBroadcastReceiver"

internal const val ACTION_SCROLL_TELEMETRY_ITEMS = "ru.bravania.app.widgetsync.data.scrollTelemetryItems"
internal const val ACTION_CHANGE_TELEMETRY_ITEM = "ru.bravania.app.widgetsync.data.changeTelemetryItem"
internal const val ACTION_HIDE_OFFLINE_MESSAGE = "ru.bravania.app.widgetsync.data.hideOfflineMessage"

private const val TELEMETRY_INDICATOR_IMAGE_SIZE = 96
private const val IMAGE_LOADER_TIMEOUT_IN_SECONDS = 5L

private const val ID_UPDATE_TELEMETRY_ITEMS_VISIBILITY = 1
private const val ID_CHANGE_TELEMETRY_SCROLL_POSITION = 2
private const val ID_UPDATE_OFFLINE_MESSAGE_VISIBILITY = 3

private const val INVALID_LONG_VALUE = Long.MIN_VALUE
private const val INVALID_INT_VALUE = Int.MIN_VALUE

/**
 * Long.MIN_VALUE marks an absent extra, so a real extra with exactly that value is also treated as
 * absent.
 */
private fun Intent.getLongExtraOrNull(name: String): Long? {
    return getLongExtra(name, INVALID_LONG_VALUE).takeIf { it != INVALID_LONG_VALUE }
}

/**
 * Int.MIN_VALUE is the absent marker, with the same caveat as for longs.
 */
private fun Intent.getIntExtraOrNull(name: String): Int? {
    return getIntExtra(name, INVALID_INT_VALUE).takeIf { it != INVALID_INT_VALUE }
}

/**
 * Updates remote views with cached data.
 */
class RemoteViewsUpdateBroadcastReceiver : BroadcastReceiver() {

    /**
     * Holds the running Rx chains. Each handler adds its chain under a fixed key, and the chain's
     * doFinally calls release.
     */
    private val disposables = Disposables()

    /**
     * Returns silently, drawing nothing, on null input, an unknown action, a zero or unbound
     * widget id, an unrecognised provider class or a missing required extra.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        SLog.v(TAG, "[onReceive] action = %s", intent?.action)
        if (intent == null || context == null) return
        if (intent.action !in setOf(ACTION_HIDE_OFFLINE_MSG, ACTION_CHANGE_TELEMETRY_ITEM, ACTION_SCROLL_ITEMS)) {
            SLog.v(TAG, "[onReceive] unsupported action: %s", intent.action)
            return
        }

        // A new component is built on every broadcast with the main-thread scheduler; only its
        // cacheManager is used here.
        val component = DaggerWidgetRenderComponent
            .builder()
            .scheduler(AndroidSchedulers.mainThread())
            .sdkComponent(SdkManager.sdkComponent)
            .imageLoader(ImageLoaderImpl())
            .context(context.applicationContext)
            .build()

        // Reads the "appWidgetId" extra that DeviceWidgetView puts. 0 is
        // AppWidgetManager.INVALID_APPWIDGET_ID and means no widget.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0).takeIf { it != 0 } ?: return
        // getAppWidgetInfo returns null for a widget id that is no longer bound. Two provider
        // class names map to BIG_WIDGET_WITH_CONTROLS.
        val appWidgetInfo = AppWidgetManager.getInstance(context.applicationContext)
            .getAppWidgetInfo(appWidgetId) ?: return
        // resolve widget type by the provider's class name
        val widgetType = when (appWidgetInfo.provider.className) {
            "ru.bravania.app.feature.widget.BigWidgetWithoutControls" -> WidgetType.BIG_WIDGET_WITHOUT_CONTROLS
            "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver" -> WidgetType.BIG_WIDGET_WITH_CONTROLS
            "ru.bravania.app.feature.widget.SmallWidgetWithoutControls" -> WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS
            "ru.bravania.app.feature.widget.BigWidgetWithControls" -> WidgetType.BIG_WIDGET_WITH_CONTROLS
            "ru.bravania.app.feature.widget.SmallWidgetWithControls" -> WidgetType.SMALL_WIDGET_WITH_CONTROLS
            "ru.bravania.app.feature.widget.SingleCommandWidget" -> WidgetType.SINGLE_COMMAND_WIDGET
            else -> null
        }
        if (widgetType == null) {
            SLog.w(
                TAG,
                "[onReceive] Could not find widget type by provider's class name %s",
                appWidgetInfo.provider.className
            )
            return
        }
        val widgetSize = widgetType.getWidgetSize()

        // All three actions need deviceId and widgetDeviceId, including hiding the banner, which
        // does not use deviceId.
        val deviceId = intent.getLongExtraOrNull(EXTRA_DEVICE_ID) ?: return
        val widgetDeviceId = intent.getLongExtraOrNull(EXTRA_WIDGET_DEVICE_ID)?.toWidgetDeviceId() ?: return
        val cacheManager = component.cacheManager

        when (intent.action) {
            ACTION_CHANGE_TELEMETRY_ITEM -> {
                // An ordinal outside ItemTelemetryType.values() ends the handling quietly.
                val firstItemType = intent.getIntExtraOrNull(EXTRA_FIRST_ITEM_TYPE)?.toItemTelemetryTypeOrNull() ?: return
                val secondItemType = intent.getIntExtraOrNull(EXTRA_SECOND_ITEM_TYPE)?.toItemTelemetryTypeOrNull() ?: return
                changeTelemetryItem(
                    cacheManager = cacheManager,
                    context = context.applicationContext,
                    firstItemType = firstItemType,
                    secondItemType = secondItemType,
                    appWidgetId = appWidgetId,
                    deviceId = deviceId,
                    widgetDeviceId = widgetDeviceId,
                    widgetType = widgetType,
                    widgetSize = widgetSize,
                )
            }
            ACTION_SCROLL_ITEMS -> {
                // The position is taken as sent; render derives the visible indicators and arrow
                // states from it.
                val scrollPosition = intent.getIntExtraOrNull(EXTRA_SCROLL_POSITION) ?: return
                scrollTelemetryItems(
                    cacheManager = cacheManager,
                    context = context.applicationContext,
                    newScrollPosition = scrollPosition,
                    appWidgetId = appWidgetId,
                    deviceId = deviceId,
                    widgetDeviceId = widgetDeviceId,
                    widgetType = widgetType,
                    widgetSize = widgetSize,
                )
            }
            ACTION_HIDE_OFFLINE_MSG -> {
                hideOfflineMessage(
                    context = context.applicationContext,
                    appWidgetId = appWidgetId,
                    widgetDeviceId = widgetDeviceId,
                    widgetType = widgetType,
                    widgetSize = widgetSize,
                )
            }
        }
    }

    /**
     * Maps an ordinal back to the enum; negative or too-large values give null.
     */
    private fun Int.toItemTelemetryTypeOrNull(): ItemTelemetryType? = ItemTelemetryType.values().getOrNull(this)

    /**
     * The fresh RemoteViews hold only the GONE action. partiallyUpdateAppWidget merges that into
     * the widget's current views instead of replacing them. For widget types without telemetry,
     * getRemoteViews fails and only an error is logged.
     */
    private fun hideOfflineMessage(
        context: Context,
        appWidgetId: Int,
        widgetDeviceId: WidgetDeviceId,
        widgetType: WidgetType,
        widgetSize: WidgetSize,
    ) {
        disposables.add(
            DISPOSABLE_HIDE_OFFLINE_MESSAGE,
            getRemoteViews(context, widgetType)
                .flatMapCompletable { remoteViews ->
                    Completable.fromAction {
                        val deviceWidgetView = DeviceWidgetView(
                            widgetDeviceId = widgetDeviceId,
                            context = context,
                            remoteViews = remoteViews,
                            appWidgetId = appWidgetId,
                            widgetSize = widgetSize,
                        )
                        deviceWidgetView.hideOfflineMessage()
                        AppWidgetManager.getInstance(context)
                            .partiallyUpdateAppWidget(appWidgetId, remoteViews)
                    }
                }
                .doFinally { disposables.release() }
                .subscribe(
                    { SLog.d(TAG, "[hideOfflineMessage] offline message hid") },
                    { SLog.e(TAG, "[hideOfflineMessage] failed: %s", it) },
                )
        )
    }

    private fun changeTelemetryItem(
        cacheManager: WidgetCacheManager,
        context: Context,
        firstItemType: ItemTelemetryType,
        secondItemType: ItemTelemetryType,
        appWidgetId: Int,
        deviceId: Long,
        widgetDeviceId: WidgetDeviceId,
        widgetType: WidgetType,
        widgetSize: WidgetSize,
    ) {
        // The order matters: the toggled visibility is saved before render reads it back through
        // getTelemetryIndicatorsConfig.
        disposables.add(
            DISPOSABLE_CHANGE_TELEMETRY_ITEM,
            updateTelemetryItemsVisibility(
                cacheManager = cacheManager,
                appWidgetId = appWidgetId,
                deviceId = deviceId,
                firstItemType = firstItemType,
                secondItemType = secondItemType,
            )
                .andThen(getRemoteViews(context, widgetType))
                .flatMapCompletable { remoteViews ->
                    render(
                        cacheManager = cacheManager,
                        widgetDeviceId = widgetDeviceId,
                        appWidgetId = appWidgetId,
                        widgetSize = widgetSize,
                        deviceId = deviceId,
                        remoteViews = remoteViews,
                        context = context
                    )
                }
                .doFinally { disposables.release() }
                .subscribe(
                    { SLog.d(TAG, "[changeTelemetryItem] telemetry items visibility updated") },
                    { SLog.e(TAG, "[changeTelemetryItem] failed: %s", it) }
                )
        )
    }

    /**
     * Reads the map for this widget and device, keyed by type pair, flips the pair's flag and
     * writes the whole map back. A failure at either step fails the chain, which is logged.
     */
    private fun updateTelemetryItemsVisibility(
        cacheManager: WidgetCacheManager,
        appWidgetId: Int,
        deviceId: Long,
        firstItemType: ItemTelemetryType,
        secondItemType: ItemTelemetryType,
    ): Completable = cacheManager.getTelemetryItemsVisibility(appWidgetId, deviceId)
        .map { visibilityMap ->
            val pair = firstItemType to secondItemType
            // a missing entry counts as visible, so toggling it hides the pair
            visibilityMap.toMutableMap().apply { this[pair] = !(this[pair] ?: true) }
        }
        .flatMapCompletable { visibilityMap ->
            cacheManager.setTelemetryItemsVisibility(appWidgetId, deviceId, visibilityMap)
        }
        .doOnComplete { SLog.v(TAG, "[updateTelemetryItemsVisibility] succeed") }
        .doOnError { SLog.e(TAG, it, "[updateTelemetryItemsVisibility] failed: %s", it) }

    /**
     * The new position is stored with no bounds check here, then the strip is redrawn from the
     * cache.
     */
    private fun scrollTelemetryItems(
        cacheManager: WidgetCacheManager,
        context: Context,
        newScrollPosition: Int,
        appWidgetId: Int,
        deviceId: Long,
        widgetDeviceId: WidgetDeviceId,
        widgetType: WidgetType,
        widgetSize: WidgetSize,
    ) {
        disposables.add(
            DISPOSABLE_SCROLL_TELEMETRY_ITEMS,
            cacheManager.setTelemetryItemsScrollPosition(appWidgetId, deviceId, newScrollPosition)
                .andThen(getRemoteViews(context, widgetType))
                .flatMapCompletable { remoteViews ->
                    render(
                        cacheManager = cacheManager,
                        widgetDeviceId = widgetDeviceId,
                        appWidgetId = appWidgetId,
                        widgetSize = widgetSize,
                        deviceId = deviceId,
                        remoteViews = remoteViews,
                        context = context
                    )
                }
                .doFinally { disposables.release() }
                .subscribe(
                    { SLog.d(TAG, "[scrollTelemetryItems] telemetry items scroll position updated") },
                    { SLog.e(TAG, "[scrollTelemetryItems] failed: %s", it) }
                )
        )
    }

    /**
     * Only the three types listed have a telemetry strip. SMALL_WIDGET_WITH_CONTROLS and
     * SINGLE_COMMAND_WIDGET fail with IllegalStateException, which the subscriber logs.
     */
    private fun getRemoteViews(context: Context, widgetType: WidgetType): Single<RemoteViews> = Single.create { emitter ->
        when (widgetType) {
            WidgetType.BIG_WIDGET_WITHOUT_CONTROLS,
            WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS,
            WidgetType.BIG_WIDGET_WITH_CONTROLS -> emitter.onSuccess(RemoteViews(context.packageName, widgetType.getLayout()))
            else -> emitter.onError(IllegalStateException("Widget doesn't contain telemetry indicators"))
        }
    }

    /**
     * Maps every widget type to its layout, though getRemoteViews asks for only three of them.
     */
    private fun WidgetType.getLayout(): Int = when (this) {
        WidgetType.BIG_WIDGET_WITHOUT_CONTROLS -> R.layout.no_control_view_layout
        WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS -> R.layout.small_no_control_view_layout
        WidgetType.BIG_WIDGET_WITH_CONTROLS -> R.layout.control_view_layout
        WidgetType.SMALL_WIDGET_WITH_CONTROLS -> R.layout.small_control_view_layout
        WidgetType.SINGLE_COMMAND_WIDGET -> R.layout.single_command_view_layout
    }

    /**
     * Reads the cached item for the widget's device; anything but a DeviceWidgetItem completes
     * without drawing. Otherwise it loads the slot config for this widget and device, builds the
     * state with icons, draws the telemetry into the given RemoteViews and partially updates the
     * widget.
     */
    private fun render(
        cacheManager: WidgetCacheManager,
        widgetDeviceId: WidgetDeviceId,
        appWidgetId: Int,
        widgetSize: WidgetSize,
        deviceId: Long,
        remoteViews: RemoteViews,
        context: Context
    ): Completable = cacheManager.getWidgetItem(widgetDeviceId)
        .flatMapCompletable { widgetItem ->
            if (widgetItem is DeviceWidgetItem) {
                cacheManager.getTelemetryIndicatorsConfig(
                    appWidgetId = appWidgetId,
                    deviceId = deviceId,
                    telemetry = widgetItem.telemetry
                )
                    .flatMapCompletable { telemetryIndicatorsConfig ->
                        getTelemetryState(telemetryIndicatorsConfig, widgetItem, context)
                            .doOnSuccess { telemetryState ->
                                DeviceWidgetView(
                                    widgetDeviceId = widgetDeviceId,
                                    context = context,
                                    remoteViews = remoteViews,
                                    appWidgetId = appWidgetId,
                                    widgetSize = widgetSize,
                                ).drawTelemetry(telemetryState, deviceId)
                                // remoteViews holds only the telemetry actions, so the partial
                                // update leaves the rest of the widget intact.
                                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
                            }
                            .ignoreElement()
                    }
            } else {
                Completable.complete()
            }
        }
        .doOnComplete { SLog.v(TAG, "[render] succeed") }
        .doOnError { SLog.e(TAG, it, "[render] failed: %s", it) }

    /**
     * The state is created from the saved config and the item's telemetry. The loaded icons are
     * then copied in, and every other field is kept.
     */
    private fun getTelemetryState(
        config: TelemetryIndicatorsConfig,
        widgetItem: DeviceWidgetItem,
        context: Context
    ): Single<TelemetryIndicatorsState> {
        val state = TelemetryIndicatorsState.create(config, widgetItem.telemetry)
        return updateTelemetryIcons(state.indicators, context)
            .map { state.copy(indicators = it) }
    }

    /**
     * concatMapSingle loads icons one at a time in list order, so each indicator stays at the
     * index of its slot. For mutable slots, only the shown item's icon is loaded.
     */
    private fun updateTelemetryIcons(
        indicators: List<TelemetryIndicator>,
        context: Context
    ): Single<List<TelemetryIndicator>> = Observable.fromIterable(indicators)
        .concatMapSingle { indicator: TelemetryIndicator ->
            val iconUrl: String = when (indicator) {
                is TelemetryIndicatorImmutable -> indicator.item.iconUrl
                is TelemetryIndicatorMutable -> indicator.currentItem.iconUrl
            }
            // With no URL, the indicator keeps no bitmap, so drawItemTelemetry uses the built-in
            // drawable.
            if (iconUrl.isBlank()) return@concatMapSingle Single.just(indicator)
            loadTelemetryIcon(iconUrl, context)
                .map { iconBitmap: Bitmap ->
                    val updatedIndicator: TelemetryIndicator = when (indicator) {
                        is TelemetryIndicatorImmutable -> indicator.copy(itemIcon = iconBitmap)
                        is TelemetryIndicatorMutable -> indicator.copy(currentItemIcon = iconBitmap)
                    }
                    updatedIndicator
                }
                // skip setting new icons if we could not process them
                .onErrorReturnItem(indicator)
        }
        .toList()

    /**
     * Returns converted icon
     *
     * @param iconUrl remote icon's url
     */
    @Suppress("DEPRECATION")
    private fun loadTelemetryIcon(iconUrl: String, context: Context): Single<Bitmap> {
        // A new loader and resizer are created for each icon.
        val imageLoader = ImageLoaderImpl()
        val imageResizer = ImageResizer(context)
        // Fetches at TELEMETRY_ICON_SIZE (96), downscales by the resizer's density ratio, then
        // scales for XXXHDPI. The 5-second timeout covers the whole chain, and a timeout arrives
        // as an error that updateTelemetryIcons replaces with the original indicator.
        return imageLoader
            // get icon from remote storage with fixed size
            .loadImageAsBitmap(iconUrl, TELEMETRY_ICON_SIZE)
            .map { iconBytes ->
                with(imageResizer) { iconBytes.downscaleIn(ratio = ratioToClosestDensityType) }
            }
            .map { icon -> with(imageResizer) { icon.scaleToDeviceDensity(ScreenDensity.XXXHDPI) } }
            .timeout(PROCESS_ITEM_ICON_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .doOnSuccess { SLog.d(TAG, "[loadTelemetryIcon] processing finished") }
            .doOnError { SLog.e(TAG, it, "[loadTelemetryIcon] failed: %s", it) }
    }

    /**
     * These extra keys must match what DeviceWidgetView puts into its intents.
     */
    companion object {

        const val EXTRA_DEVICE_ID = "deviceId"
        const val EXTRA_WIDGET_DEVICE_ID = "widgetDeviceId"

        const val EXTRA_FIRST_ITEM_TYPE = "firstTelemetryItemType"
        const val EXTRA_SECOND_ITEM_TYPE = "secondTelemetryItemType"

        const val EXTRA_SCROLL_POSITION = "scrollPosition"

        private const val TAG = "RemoteViewsUpdateBroadcastReceiver"

        /**
         * These action strings equal the ones DeviceWidgetView sets, and onReceive accepts only
         * these three.
         */
        private const val ACTION_HIDE_OFFLINE_MSG = "ru.bravania.app.widgetsync.data.hideOfflineMessage"
        private const val ACTION_CHANGE_TELEMETRY_ITEM = "ru.bravania.app.widgetsync.data.changeTelemetryItem"
        private const val ACTION_SCROLL_ITEMS = "ru.bravania.app.widgetsync.data.scrollTelemetryItems"

        // keys of the running operations in [disposables]
        private const val DISPOSABLE_CHANGE_TELEMETRY_ITEM = 1
        private const val DISPOSABLE_SCROLL_TELEMETRY_ITEMS = 2
        private const val DISPOSABLE_HIDE_OFFLINE_MESSAGE = 3

        private const val TELEMETRY_ICON_SIZE = 96

        private const val PROCESS_ITEM_ICON_TIMEOUT_SECONDS: Long = 5
    }
}
