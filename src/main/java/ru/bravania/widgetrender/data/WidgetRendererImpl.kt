/*
 * Fills Android home-screen widgets with device status, telemetry, command buttons and a vehicle
 * picture. render turns each widget id whose provider class maps to a WidgetType into a fresh
 * RemoteViews, picking the full layout for a DeviceWidgetItem and an "unavailable" layout
 * otherwise. It then runs a fixed chain of Completables that all write into that one RemoteViews.
 * The widget is pushed partially twice, so cheap local state appears before the network-bound
 * steps finish. A final full updateAppWidget runs whether the chain completes or fails. Each
 * drawing step builds its own short-lived DeviceWidgetView around the shared RemoteViews, so the
 * only state the steps pass along is what they have already written into the views.
 */
package ru.bravania.widgetrender.data

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Arrays
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.domain.model.CmdKeys
import ru.bravania.sdk.vehicles.data.ScreenDensity
import ru.bravania.sdk.widget.domain.model.CmdButtonSetting
import ru.bravania.sdk.widget.domain.model.ConnectionMode
import ru.bravania.sdk.widget.domain.model.DeviceNotSelectedWidgetItem
import ru.bravania.sdk.widget.domain.model.DeviceNotSupportedWidgetItem
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.ItemCommand
import ru.bravania.sdk.widget.domain.model.Mode
import ru.bravania.sdk.widget.domain.model.UnauthenticatedWidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetSettings
import ru.bravania.widgetrender.domain.WidgetSize
import ru.bravania.widgetrender.domain.WidgetSize1X1
import ru.bravania.widgetrender.domain.WidgetSizeBig
import ru.bravania.widgetrender.domain.WidgetSizeMedium
import ru.bravania.widgetrender.domain.WidgetType
import ru.bravania.widgetrender.domain.getWidgetSize
import ru.bravania.widgetrender.utils.ImageLoader
import ru.bravania.widgetrender.utils.ImageLoaderImpl
import ru.bravania.widgetrender.utils.ImageResizer
import ru.bravania.widgetrender.utils.defaultFlavorCmdList
import ru.bravania.widgetrender.utils.isCustomCommandConfigurable
import ru.bravania.widgetsync.R
import ru.bravania.widgetsync.domain.WidgetCacheManager
import ru.bravania.widgetsync.domain.WidgetRenderer

/**
 * Renderer behind WidgetRenderer. imageLoader and imageResizer have defaults, while the caller
 * supplies context, cacheManager and scheduler. scheduler is used only in observeOn calls, so it
 * decides which thread the per-widget chains and the command-settings handling run on.
 */
class WidgetRendererImpl(
    private val imageLoader: ImageLoader = ImageLoaderImpl(),
    private val context: Context,
    private val cacheManager: WidgetCacheManager,
    private val scheduler: Scheduler,
    private val imageResizer: ImageResizer = ImageResizer(context)
) : WidgetRenderer {

    /**
     * Builds one Completable per widget id through flatMapCompletable, so several widgets may be
     * processed at once. The result completes once every widget's chain has ended, and it fails if
     * any of them fails. If appWidgetIds is empty, or no id resolves to a WidgetType, nothing is
     * drawn and the result completes at once.
     */
    override fun render(
        widgetDeviceId: WidgetDeviceId,
        widgetItem: WidgetItem,
        updating: Boolean,
        appWidgetIds: IntArray
    ): Completable =
        getRemoteViews(
            widgetItem = widgetItem,
            appWidgetIds = appWidgetIds
        )
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(
                    TAG,
                    "[render] widgetDeviceId: %s",
                    widgetDeviceId
                )
            }
            .doFinally {
                SLog.v(
                    TAG,
                    "[render] finally"
                )
            }
            .flatMapCompletable { (appWidgetId, remoteView, widgetType) ->
                val widgetSize: WidgetSize = getWidgetType(appWidgetId)?.getWidgetSize() ?: WidgetSizeBig
                // Captured outside the chain so that the doOnComplete and doOnError handlers can
                // both push the final state.
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // The step order matters. The item's base drawing, alpha, progress state and
                // offline banner go out in the first partial update. Telemetry and commands follow
                // and get their own partial update. The slow vehicle image comes last. An error in
                // any step skips the steps after it, but doOnError still pushes whatever was drawn
                // so far before the error reaches the caller.
                mapWidgetItem(
                    views = remoteView,
                    widgetDeviceId = widgetDeviceId,
                    widgetItem = widgetItem,
                    appWidgetId = appWidgetId,
                    widgetType = widgetType,
                    widgetSize = widgetSize
                )
                    .andThen((applyAlpha(remoteView, widgetItem.alpha)))
                    .andThen(applyUpdateStatus(remoteView, updating))
                    .andThen(showOfflineMessageIfNecessary(remoteView, widgetItem, updating))
                    .andThen(partiallyUpdateAppWidget(remoteView, appWidgetId))
                    .andThen(updateTelemetry(remoteView, widgetDeviceId, widgetItem, appWidgetId, widgetSize))
                    .andThen(updateCommands(remoteView, widgetDeviceId, widgetItem, appWidgetId, widgetSize))
                    .andThen(partiallyUpdateAppWidget(remoteView, appWidgetId))
                    .andThen(updateVehicleIfNecessary(remoteView, widgetDeviceId, widgetItem, appWidgetId, widgetSize))
                    .doOnComplete { appWidgetManager.updateAppWidget(appWidgetId, remoteView) }
                    .doOnError { appWidgetManager.updateAppWidget(appWidgetId, remoteView) }
            }

    /**
     * Maps the widget's provider class name to a WidgetType, and any unrecognised class gives
     * null. Two class names, AppWidgetUpdateReceiver and BigWidgetWithControls, both map to
     * BIG_WIDGET_WITH_CONTROLS.
     */
    private fun getWidgetType(appWidgetId: Int): WidgetType? {
        val appWidgetInfo: AppWidgetProviderInfo = AppWidgetManager
            .getInstance(context)
            .getAppWidgetInfo(appWidgetId)
        return when (appWidgetInfo.provider.className) {
            "ru.bravania.app.feature.widget.BigWidgetWithoutControls" -> WidgetType.BIG_WIDGET_WITHOUT_CONTROLS
            "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver" -> WidgetType.BIG_WIDGET_WITH_CONTROLS
            "ru.bravania.app.feature.widget.SmallWidgetWithoutControls" -> WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS
            "ru.bravania.app.feature.widget.BigWidgetWithControls" -> WidgetType.BIG_WIDGET_WITH_CONTROLS
            "ru.bravania.app.feature.widget.SmallWidgetWithControls" -> WidgetType.SMALL_WIDGET_WITH_CONTROLS
            "ru.bravania.app.feature.widget.SingleCommandWidget" -> WidgetType.SINGLE_COMMAND_WIDGET
            else -> null
        }
    }

    /**
     * Emits synchronously on subscription, giving one (id, RemoteViews, type) triple per id in
     * array order, and then completes. Ids with no known type are skipped without any emission.
     */
    private fun getRemoteViews(
        widgetItem: WidgetItem,
        appWidgetIds: IntArray
    ): Observable<Triple<Int, RemoteViews, WidgetType>> {
        return Observable.create { emitter ->
            SLog.v(
                TAG,
                "[getRemoteViews] widgetItem: %s, appWidgetId: %s",
                widgetItem,
                Arrays.toString(appWidgetIds)
            )
            appWidgetIds.forEach { appWidgetId ->
                getWidgetType(appWidgetId)?.let { type ->
                    SLog.v(TAG, "[getRemoteViews] type = %s", type)
                    emitter.onNext(
                        Triple(
                            appWidgetId,
                            RemoteViews(
                                context.packageName,
                                when (widgetItem) {
                                    is DeviceWidgetItem -> type.getLayout()
                                    else -> type.getUnavailableLayout()
                                }
                            ),
                            type
                        )
                    )
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * The 1X1 and Medium sizes share the small unavailable layout, and only WidgetSizeBig gets the
     * large one.
     */
    private fun WidgetType.getUnavailableLayout(): Int =
        when (getWidgetSize()) {
            is WidgetSize1X1,
            is WidgetSizeMedium,
            -> R.layout.small_view_unavailable_layout
            is WidgetSizeBig -> R.layout.view_unavailable_layout
        }

    /**
     * This when is exhaustive over WidgetType, so adding a new enum constant will not compile
     * until it is given a layout here.
     */
    private fun WidgetType.getLayout(): Int =
        when (this) {
            WidgetType.BIG_WIDGET_WITHOUT_CONTROLS -> R.layout.no_control_view_layout
            WidgetType.SMALL_WIDGET_WITH_CONTROLS -> R.layout.small_control_view_layout
            WidgetType.SMALL_WIDGET_WITHOUT_CONTROLS -> R.layout.small_no_control_view_layout
            WidgetType.BIG_WIDGET_WITH_CONTROLS -> R.layout.control_view_layout
            WidgetType.SINGLE_COMMAND_WIDGET -> R.layout.single_command_view_layout
        }

    /**
     * Dispatches to the render overload that matches the item's subclass. Any other WidgetItem is
     * only logged and leaves the freshly inflated layout untouched. Everything runs synchronously
     * at subscription, and an exception thrown inside Completable.create reaches the chain as
     * onError.
     */
    private fun mapWidgetItem(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        widgetItem: WidgetItem,
        appWidgetId: Int,
        widgetType: WidgetType,
        widgetSize: WidgetSize
    ): Completable {
        return Completable.create { emitter ->
            when (widgetItem) {
                is DeviceWidgetItem -> render(views, widgetDeviceId, widgetItem, appWidgetId, widgetSize)
                is DeviceNotSelectedWidgetItem -> render(views, widgetItem, appWidgetId, widgetType)
                is UnauthenticatedWidgetItem -> render(views, widgetItem, appWidgetId, widgetType)
                is DeviceNotSupportedWidgetItem -> render(views, widgetItem, appWidgetId, widgetType)
                else -> {
                    SLog.v(
                        TAG,
                        "[render] default view widgetRenderItem = %s",
                        widgetItem
                    )
                }
            }
            SLog.v(
                TAG,
                "[render] draw appwidget = %s remoteview = %s ",
                appWidgetId,
                views
            )
            emitter.onComplete()
        }
    }

    /**
     * Converts a 0..1 alpha into the 0..255 int expected by the background view's setAlpha. For
     * example, 0.5f becomes 127.5 and is truncated to 127. Values outside 0..1 are not clamped.
     */
    private fun applyAlpha(views: RemoteViews, alpha: Float): Completable {
        return Completable.fromAction {
            views.setInt(
                R.id.background,
                "setAlpha",
                (alpha * 255).toInt()
            )
        }
    }

    /**
     * The progress indicator and the update button are mutually exclusive: while updating, only
     * the progress shows, and otherwise only the button shows.
     */
    private fun applyUpdateStatus(views: RemoteViews, updating: Boolean): Completable {
        return Completable.fromAction {
            views.setViewVisibility(R.id.layout_updating_progress, if (updating) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.update_button, if (updating) View.GONE else View.VISIBLE)
        }
    }

    /**
     * The banner is shown only for a DeviceWidgetItem that is not updating and whose
     * connectionMode is not ONLINE. This step only ever sets VISIBLE, so in every other case the
     * banner keeps the visibility that the inflated layout gives it.
     */
    private fun showOfflineMessageIfNecessary(
        views: RemoteViews,
        widgetItem: WidgetItem,
        updating: Boolean
    ): Completable {
        return Completable.fromAction {
            widgetItem
                .takeIf { it is DeviceWidgetItem }
                ?.let { it as DeviceWidgetItem }
                ?.takeIf { !updating && it.connectionMode != ConnectionMode.ONLINE }
                ?.let {
                    views.setViewVisibility(
                        R.id.offline_message_layout,
                        View.VISIBLE
                    )
                }
        }
    }

    /**
     * Overload for device items, which hands all drawing of the item to DeviceWidgetView.onDraw.
     */
    private fun render(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        deviceItem: DeviceWidgetItem,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ) {
        DeviceWidgetView(
            widgetDeviceId = widgetDeviceId,
            context = context,
            remoteViews = views,
            appWidgetId = appWidgetId,
            widgetSize
        )
            .onDraw(deviceItem)
    }

    /**
     * Sends only the actions recorded so far to the host, which merges them into the widget
     * already on screen. This lets early steps appear before the later, slower loads finish.
     */
    private fun partiallyUpdateAppWidget(
        views: RemoteViews,
        appWidgetId: Int
    ): Completable {
        return Completable.fromAction {
            SLog.w(
                TAG,
                "[partiallyUpdateAppWidget] appWidgetId: %s",
                appWidgetId
            )
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
                appWidgetId,
                views
            )
        }
    }

    /**
     * Runs only for a DeviceWidgetItem with a non-blank vehicleUri, and completes at once
     * otherwise. Load errors, including the timeout, are swallowed, so a missing picture never
     * fails render and the final full update still runs through doOnComplete.
     */
    private fun updateVehicleIfNecessary(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        widgetItem: WidgetItem,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Completable {
        return widgetItem
            .takeIf { it is DeviceWidgetItem }
            ?.let { it as DeviceWidgetItem }
            ?.takeIf { it.vehicleUri.isNotBlank() }
            ?.let {
                updateVehicle(
                    views = views,
                    widgetDeviceId = widgetDeviceId,
                    widgetItem = widgetItem,
                    vehicleUri = it.vehicleUri,
                    appWidgetId = appWidgetId,
                    widgetSize = widgetSize
                )
                    .ignoreElement()
                    .onErrorComplete()
            }
            ?: Completable.complete()
    }

    /**
     * Requests the vehicle picture at IMG_SIZE with a 5-second limit. On success, a new
     * DeviceWidgetView draws the bitmap into views and then runs onDraw for the whole item again
     * on the same RemoteViews.
     */
    private fun updateVehicle(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        widgetItem: WidgetItem,
        vehicleUri: String,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Single<Bitmap> {
        return imageLoader.loadImageAsBitmap(vehicleUri, IMG_SIZE)
            .timeout(5, TimeUnit.SECONDS)
            .doOnSubscribe { SLog.v(TAG, "[updateVehicle] request. url = %s", vehicleUri) }
            .doOnError { e -> SLog.e(TAG, "[updateVehicle] url = %s error = %s", vehicleUri, e) }
            .doOnSuccess { bitmap: Bitmap ->
                DeviceWidgetView(
                    widgetDeviceId = widgetDeviceId,
                    context = context,
                    remoteViews = views,
                    appWidgetId = appWidgetId,
                    widgetSize = widgetSize
                )
                    .also { widgetView: DeviceWidgetView ->
                        widgetView.onDrawVehicle(views, bitmap)
                        widgetView.onDraw(widgetItem)
                    }
                SLog.i(TAG, "[loadImageAsBitmap] draw appwidget = %s remoteview = %s", appWidgetId, views)
            }
    }

    /**
     * Only for device items. The widget's telemetry indicator config comes from cacheManager and
     * is turned into a TelemetryIndicatorsState; its icons are then filled in and the result is
     * drawn. An individual icon failure is absorbed in updateTelemetryIcons, but an error from the
     * config lookup is not absorbed here. Such an error ends the render chain before
     * updateCommands and the vehicle step run.
     */
    private fun updateTelemetry(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        widgetItem: WidgetItem,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Completable {
        return widgetItem
            .takeIf { it is DeviceWidgetItem }
            ?.let { it as DeviceWidgetItem }
            ?.let {
                cacheManager.getTelemetryIndicatorsConfig(
                    appWidgetId = appWidgetId,
                    deviceId = it.id,
                    telemetry = it.telemetry
                )
                    .map { config -> TelemetryIndicatorsState.create(config = config, telemetry = it.telemetry) }
                    .flatMap { state ->
                        updateTelemetryIcons(state.indicators)
                            .map { updatedIndicators -> state.copy(indicators = updatedIndicators) }
                    }
                    .doOnSuccess { state ->
                        DeviceWidgetView(
                            widgetDeviceId = widgetDeviceId,
                            context = context,
                            remoteViews = views,
                            appWidgetId = appWidgetId,
                            widgetSize = widgetSize
                        ).drawTelemetry(
                            telemetryState = state,
                            deviceId = it.id
                        )
                    }
                    .ignoreElement()
            }
            ?: Completable.complete()
    }

    /**
     * concatMapSingle loads the icons one after another and keeps the input order. An indicator
     * with a null or blank URL, or whose load fails, passes through unchanged, so the output
     * always has the same length and order as the input. For example, with three indicators where
     * the middle one has a blank URL, the result holds three indicators in that order, and only
     * the first and third can carry bitmaps.
     */
    private fun updateTelemetryIcons(indicators: List<TelemetryIndicator>): Single<List<TelemetryIndicator>> {
        return Observable.fromIterable(indicators)
            .concatMapSingle { indicator: TelemetryIndicator ->
                val iconUrl = when (indicator) {
                    is TelemetryIndicatorImmutable -> indicator.item.iconUrl
                    is TelemetryIndicatorMutable -> indicator.currentItem.iconUrl
                }.takeIf { !it.isNullOrBlank() }
                iconUrl
                    ?.let { url ->
                        loadTelemetryIcon(iconUrl = url)
                            .map { iconBitmap ->
                                when (indicator) {
                                    is TelemetryIndicatorImmutable -> indicator.copy(itemIcon = iconBitmap)
                                    is TelemetryIndicatorMutable -> indicator.copy(currentItemIcon = iconBitmap)
                                }
                            }
                            .onErrorReturnItem(indicator)
                    }
                    ?: Single.just(indicator)
            }
            .toList()
    }

    /**
     * Requests the icon at TELEMETRY_ICON_SIZE and shrinks it by imageResizer's
     * ratioToClosestDensityType. It then rescales the result from XXXHDPI to the device density.
     * The TIMEOUT_SEC limit covers the load and both resize steps, because timeout is applied
     * after the maps.
     */
    private fun loadTelemetryIcon(iconUrl: String): Single<Bitmap> {
        return imageLoader
            .loadImageAsBitmap(iconUrl, TELEMETRY_ICON_SIZE)
            .doOnSubscribe { SLog.d("[loadTelemetryIcon] loading %s", iconUrl) }
            .map { originalImage ->
                with(imageResizer) { originalImage.downscaleIn(ratioToClosestDensityType) }
            }
            .map { originalImage ->
                with(imageResizer) { originalImage.scaleToDeviceDensity(from = ScreenDensity.XXXHDPI) }
            }
            .timeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .doOnSuccess { SLog.d(TAG, "[loadTelemetryIcon] processing finished") }
            .doOnError { e -> SLog.e(TAG, e, "[loadTelemetryIcon] failed: %s", e) }
    }

    /**
     * Only for device items. The widget's settings are loaded, the list of buttons is worked out,
     * the buttons are drawn synchronously, and the returned Completable then loads their icons.
     * observeOn moves the settings handling onto scheduler.
     */
    private fun updateCommands(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        widgetItem: WidgetItem,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Completable {
        return (widgetItem as? DeviceWidgetItem)
            ?.let { deviceWidgetItem ->
                cacheManager.getWidgetSettings(
                    appWidgetId = appWidgetId,
                    deviceId = deviceWidgetItem.id
                )
                    .observeOn(scheduler)
                    .flatMapCompletable { widgetSettings ->
                        val allowedDeviceCommands: List<ItemCommand> = deviceWidgetItem.cmdList
                            .filter { item -> allowedCmdForWidget(appWidgetId).contains(item.cmdKey) }
                        val customButtonCmdList: List<String> =
                            getCustomButtonCmdList(widgetSettings, allowedDeviceCommands, widgetSize)
                        // Valet and hijack modes replace the whole button set with a single key.
                        // In any other mode, the flavor's default keys for the size come first,
                        // followed by the custom button keys.
                        val modeButtonCmdList: List<String> = when (deviceWidgetItem.mode) {
                            Mode.VALET -> listOf("valet")
                            Mode.HIJACK -> listOf("hijack")
                            else -> {
                                defaultFlavorCmdList(widgetSize) + customButtonCmdList
                            }
                        }

                        // Keys become ItemCommands in key order, and keys missing from
                        // allowedDeviceCommands are dropped. For example, in VALET mode, if
                        // "valet" is not among the allowed device commands, the widget gets no
                        // buttons. A key that appears in both the default and custom lists
                        // produces two entries.
                        val cmdKeysForWidget: List<String> = modeButtonCmdList
                        val buttonCommands: List<ItemCommand> = cmdKeysForWidget.mapNotNull { cmdKey ->
                            allowedDeviceCommands.find { it.cmdKey == cmdKey }
                        }
                        var updatedDeviceWidgetItem =
                            deviceWidgetItem.copy(cmdList = buttonCommands)
                        drawDeviceCommands(
                            views = views,
                            widgetDeviceId = widgetDeviceId,
                            deviceWidgetItem = updatedDeviceWidgetItem,
                            appWidgetId = appWidgetId,
                            widgetSize = widgetSize,
                            widgetSettings = widgetSettings
                        )
                        // The icon index for each command is its position in
                        // updatedDeviceWidgetItem.cmdList, which matches the order in which
                        // drawDeviceCommands laid out the buttons.
                        loadCmdIcons(
                            views = views,
                            widgetDeviceId = widgetDeviceId,
                            cmdList = updatedDeviceWidgetItem.cmdList,
                            appWidgetId = appWidgetId,
                            widgetSize = widgetSize
                        )
                    }
            }
            ?: Completable.complete()
    }

    /**
     * A Cmd custom button, when the context allows custom commands, returns its key directly,
     * whether or not the device permits it; updateCommands then drops the key if it is not
     * allowed. Otherwise, a 1X1 widget gets "ign" if the device allows it, and every other size
     * gets no extra keys.
     */
    private fun getCustomButtonCmdList(
        widgetSettings: WidgetSettings,
        allowedDeviceCommands: List<ItemCommand>,
        widgetSize: WidgetSize
    ): List<String> {
        widgetSettings.customButtonConfig
            .let { it as? CmdButtonSetting.Cmd }
            ?.takeIf { context.isCustomCommandConfigurable }
            ?.let { return listOf(it.cmdKey) }
        return if (widgetSize is WidgetSize1X1) {
            allowedDeviceCommands.find { it.cmdKey == "ign" }?.let { listOf(it.cmdKey) } ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Draws the buttons for the already filtered command list. The all-commands button appears
     * only when the setting is AllCommands and the context allows custom commands, and it is
     * hidden otherwise. The config button is drawn in every case.
     */
    private fun drawDeviceCommands(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        deviceWidgetItem: DeviceWidgetItem,
        appWidgetId: Int,
        widgetSize: WidgetSize,
        widgetSettings: WidgetSettings
    ) {
        DeviceWidgetView(
            widgetDeviceId = widgetDeviceId,
            context = context,
            remoteViews = views,
            appWidgetId = appWidgetId,
            widgetSize = widgetSize
        ).run {
            views.initCommands(deviceWidgetItem)
            views.drawCmdList(deviceWidgetItem)

            if (widgetSettings.customButtonConfig is CmdButtonSetting.AllCommands && context.isCustomCommandConfigurable) {
                views.drawAllCommandsButton(deviceWidgetItem)
            } else {
                views.hideAllCommandsButton()
            }
            views.drawConfigButton()
        }
    }

    /**
     * Completable.merge subscribes to all the icon loads together. Each load absorbs its own
     * error, so the merge completes after the last one finishes. An empty list completes
     * immediately.
     */
    private fun loadCmdIcons(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        cmdList: List<ItemCommand>,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Completable {
        return Completable.merge(
            cmdList.mapIndexed { index, deviceCommand ->
                loadCmdIcon(views, widgetDeviceId, index, deviceCommand, appWidgetId, widgetSize)
            })
    }

    /**
     * Requests the icon at CMD_ICON_SIZE, resizes it the same way as the telemetry icons, and
     * enforces a 5-second limit over the whole chain. On success, the bitmap is drawn at cmdIndex.
     * On failure, a bundled drawable chosen by cmdKey is drawn instead before the error is
     * swallowed. For example, "arm" gets the second command icon, and an unlisted key gets the
     * generic out icon.
     */
    private fun loadCmdIcon(
        views: RemoteViews,
        widgetDeviceId: WidgetDeviceId,
        cmdIndex: Int,
        itemCommand: ItemCommand,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Completable {
        return imageLoader.loadImageAsBitmap(itemCommand.iconUrl, CMD_ICON_SIZE)
            .map { originalImage ->
                with(imageResizer) { originalImage.downscaleIn(ratioToClosestDensityType) }
            }
            .map { originalImage ->
                with(imageResizer) { originalImage.scaleToDeviceDensity(from = ScreenDensity.XXXHDPI) }
            }

            .timeout(5, TimeUnit.SECONDS)
            .doOnSubscribe { SLog.v(TAG, "[loadCmdIcon] request. url = %s", itemCommand.iconUrl) }
            .doOnError { e ->
                SLog.e(TAG, "[loadCmdIcon] url = %s error = %s", itemCommand.iconUrl, e)
                DeviceWidgetView(
                    widgetDeviceId = widgetDeviceId,
                    context = context,
                    remoteViews = views,
                    appWidgetId = appWidgetId,
                    widgetSize
                ).run {
                    views.onDrawCmdIcon(
                    cmdIndex,
                    when (itemCommand.cmdKey) {
                        "ign" -> R.drawable.ic_cmd_first_32dp
                        "arm" -> R.drawable.ic_cmd_second_32dp
                        "valet" -> R.drawable.ic_service_mode_off_32dp
                        "webasto_off" -> R.drawable.ic_cmd_first_32dp
                        "webasto_on" -> R.drawable.ic_cmd_second_32dp
                        "hijack" -> R.drawable.ic_antihijacking_mode_32dp
                        else -> R.drawable.ic_cmd_out_32dp
                    }
                )
                }
            }
            .doOnSuccess { bitmap ->
                DeviceWidgetView(
                    widgetDeviceId = widgetDeviceId,
                    context = context,
                    remoteViews = views,
                    appWidgetId = appWidgetId,
                    widgetSize = widgetSize
                ).run { views.onDrawCmdIcon(cmdIndex, bitmap) }
            }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Shows the unavailable view with the unauthenticated reason text.
     */
    private fun render(
        views: RemoteViews,
        widgetItem: UnauthenticatedWidgetItem,
        appWidgetId: Int,
        widgetType: WidgetType
    ) {
        WidgetUnavailableView(
            context = context,
            remoteViews = views,
            appWidgetId = appWidgetId,
            reason = context.getString(R.string.unautheficated_widget_reason),
            widgetType = widgetType
        )
            .onDraw(widgetItem = widgetItem)
    }

    /**
     * Shows the unavailable view with the reason text for a missing device selection.
     */
    private fun render(
        views: RemoteViews,
        widgetItem: DeviceNotSelectedWidgetItem,
        appWidgetId: Int,
        widgetType: WidgetType
    ) {
        WidgetUnavailableView(
            context = context,
            remoteViews = views,
            appWidgetId = appWidgetId,
            reason = context.getString(R.string.device_not_selected_widget_reason),
            widgetType = widgetType
        )
            .onDraw(widgetItem = widgetItem)
    }

    /**
     * Unlike the other two unavailable cases, this one also passes a description string alongside
     * the reason.
     */
    private fun render(
        views: RemoteViews,
        widgetItem: DeviceNotSupportedWidgetItem,
        appWidgetId: Int,
        widgetType: WidgetType
    ) {
        WidgetUnavailableView(
            context = context,
            remoteViews = views,
            appWidgetId = appWidgetId,
            reason = context.getString(R.string.device_not_supported_widget_reason),
            description = context.getString(R.string.device_not_supported_widget_description),
            widgetType = widgetType
        )
            .onDraw(widgetItem = widgetItem)
    }

    /**
     * Builds the set of command keys a widget may show: every toggle key, the flavor's defaults
     * for the widget's size, "poke" and "disarm_trunk". If the widget type cannot be resolved, it
     * returns an empty set.
     */
    private fun allowedCmdForWidget(
        appWidgetId: Int
    ): Set<String> {
        return getWidgetType(appWidgetId)?.getWidgetSize()
            ?.let {
                CmdKeys.Toggle.ALL + defaultFlavorCmdList(it) + "poke" + "disarm_trunk"
            }
            ?.toSet()
            ?: emptySet()
    }
}

/**
 * Size requested from imageLoader for the vehicle picture.
 */
private const val IMG_SIZE = 320

/**
 * Size requested for telemetry icons before they are downscaled and scaled to the device density.
 */
private const val TELEMETRY_ICON_SIZE = 96

/**
 * Size requested for command button icons before resizing.
 */
private const val CMD_ICON_SIZE = 128

private const val TAG = "WidgetRendererImpl"

/**
 * Used only by loadTelemetryIcon; the vehicle and command icon loads write the 5-second limit
 * inline.
 */
private const val TIMEOUT_SEC = 5L
