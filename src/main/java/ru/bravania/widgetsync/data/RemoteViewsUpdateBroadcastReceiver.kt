/*
 * Handles widget icon-click broadcasts by swapping which item of a paired status display is shown
 * on an app widget. onReceive builds a WidgetSyncComponent for the call, reads the RemoteViews and
 * widget id from the intent extras, and maps the action to a show/hide pair. setItemVisibility
 * then runs one Rx chain: it records the new visibility of both items in the WidgetCacheManager,
 * the shown item first and the hidden one second, and only after both finish does it edit the
 * RemoteViews and push them through AppWidgetManager. The chain's subscription is held in
 * disposables and released once it completes.
 */
package ru.bravania.widgetsync.data

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.widget.domain.model.StatusItemType
import ru.bravania.widgetrender.utils.ImageLoaderImpl
import ru.bravania.widgetsync.DaggerWidgetSyncComponent
import ru.bravania.widgetsync.R
import ru.bravania.widgetsync.WidgetSyncModule
import ru.bravania.widgetsync.domain.WidgetCacheManager

private const val TAG = "RemoteViewsUpdateBroadcastReceiver"
/**
 * Key under which setItemVisibility registers its subscription in disposables.
 */
private const val ID_SET_STATUS_VISIBILITY = 1

class RemoteViewsUpdateBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Action strings matched in onReceive; the SIM and temperature ones equal the actions
         * carried by ItemClickId.
         */
        const val ON_ENGINE_TEMP_ICON_CLICK = "ru.bravania.app.widgetsync.data.ON_ENGINE_TEMP_ICON_CLICK"
        const val ON_CABIN_TEMP_ICON_CLICK = "ru.bravania.app.widgetsync.data.ON_CABIN_TEMP_ICON_CLICK"
        const val ON_BATTERY_ICON_CLICK = "ru.bravania.app.widgetsync.data.ON_BATTERY_ICON_CLICK"
        const val ON_SIM_1_ICON_CLICK = "ru.bravania.app.widgetsync.data.ON_SIM_1_ICON_CLICK"
        const val ON_SIM_2_ICON_CLICK = "ru.bravania.app.widgetsync.data.ON_SIM_2_ICON_CLICK"

        /**
         * Intent extra keys: the parcelable RemoteViews to edit and the id of the widget to
         * update.
         */
        const val EXTRA_REMOTE_VIEWS = "remoteViews"
        const val EXTRA_APPWIDGET_ID = "appWidgetId"
    }

    val disposables = Disposables()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return

        SLog.v(TAG, "[onReceive] action = %s", intent?.action)

        // A new component is built on every broadcast, so the cache manager is obtained per call
        // rather than kept by the receiver.
        val component = DaggerWidgetSyncComponent.builder()
                .module(WidgetSyncModule())
                .scheduler(AndroidSchedulers.mainThread())
                .sdkComponent(SdkManager.sdkComponent)
                .imageLoader(ImageLoaderImpl())
                .context(context)
                .build()

        // Read before the null check below, so a null intent yields null here and then throws at
        // the next step.
        val remoteViews =
                if (intent != null) intent.getParcelableExtra<RemoteViews>(EXTRA_REMOTE_VIEWS)
                else null

        // A null intent throws IllegalStateException, ending onReceive without any widget update.
        if (intent == null) error("intent is null")

        // Without the extra the id falls back to AppWidgetManager.INVALID_APPWIDGET_ID, which is
        // still passed on to the cache and to the update call.
        val appWidgetId = intent.getIntExtra(EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        val cacheManager = component.cacheManager

        // Each click hides the tapped item and shows its partner; for example, a tap on the
        // engine-temperature icon shows cabin temperature. An action matching no branch, such as
        // ON_BATTERY_ICON_CLICK, does nothing.
        when (intent.action) {

            ON_ENGINE_TEMP_ICON_CLICK -> setItemVisibility(
                    cacheManager,
                    context,
                    remoteViews,
                    appWidgetId,
                    itemToShow = StatusItemType.CABIN_TEMP,
                    itemToHide = StatusItemType.ENGINE_TEMP,
                    layoutToShow = R.id.cabin_temp_layout,
                    layoutToHide = R.id.engine_temp_layout
            )

            ON_CABIN_TEMP_ICON_CLICK -> setItemVisibility(
                    cacheManager,
                    context,
                    remoteViews,
                    appWidgetId,
                    itemToShow = StatusItemType.ENGINE_TEMP,
                    itemToHide = StatusItemType.CABIN_TEMP,
                    layoutToShow = R.id.engine_temp_layout,
                    layoutToHide = R.id.cabin_temp_layout

            )

            ON_SIM_1_ICON_CLICK -> setItemVisibility(
                    cacheManager,
                    context,
                    remoteViews,
                    appWidgetId,
                    itemToShow = StatusItemType.SIM_2_BALANCE,
                    itemToHide = StatusItemType.SIM_1_BALANCE,
                    layoutToShow = R.id.sim2_balance_layout,
                    layoutToHide = R.id.sim1_balance_layout

            )

            ON_SIM_2_ICON_CLICK -> setItemVisibility(
                    cacheManager,
                    context,
                    remoteViews,
                    appWidgetId,
                    itemToShow = StatusItemType.SIM_1_BALANCE,
                    itemToHide = StatusItemType.SIM_2_BALANCE,
                    layoutToShow = R.id.sim1_balance_layout,
                    layoutToHide = R.id.sim2_balance_layout
            )

        }

    }

    /**
     * Returns the given RemoteViews, or null with no work done when none arrived in the intent.
     * The item types are written to the cache, while the layout ids are the view ids toggled
     * inside the RemoteViews.
     */
    private fun setItemVisibility(
            myWidgetCacheManager: WidgetCacheManager,
            context: Context,
            remoteViews: RemoteViews?,
            appWidgetId: Int,
            itemToShow: StatusItemType,
            itemToHide: StatusItemType,
            layoutToShow: Int,
            layoutToHide: Int
    ) = remoteViews?.also {
        // Because of ignoreElements, the Flowable over all StatusItemType values emits nothing
        // downstream; it only gives the chain a starting point whose subscription is logged by
        // doOnSubscribe.
        disposables.add(ID_SET_STATUS_VISIBILITY, Flowable.fromIterable(StatusItemType.values().toList())
                .doOnSubscribe {
                    SLog.v(TAG, "[getStatusItemVisibility] itemToShow = %s itemToHide = %s layoutToShow = %s layoutToHide = %s",
                            itemToShow, itemToHide, layoutToShow, layoutToHide)
                }
                .ignoreElements()
                .andThen(myWidgetCacheManager.setStatusItemVisibility(
                        appWidgetId, itemToShow, true))
                .andThen(myWidgetCacheManager.setStatusItemVisibility(
                        appWidgetId, itemToHide, false))
                .andThen(CompletableSource { observer ->
                    it.setViewVisibility(layoutToShow, View.VISIBLE)
                    // GONE rather than INVISIBLE, so the hidden item takes no space in the layout.
                    it.setViewVisibility(layoutToHide, View.GONE)

                    SLog.v(TAG, "[setItemVisibility] update appwidget. remoteViews = %s id = %s",
                            it, appWidgetId)

                    // Replaces the widget's whole view with these RemoteViews, so they must carry
                    // the full layout, not only the two toggled views.
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, it)

                    // Completing here lets the subscribe callback run; without it the chain would
                    // never finish and disposables would not be released.
                    observer.onComplete()
                })
                .subscribe {
                    SLog.w(TAG, "[complete]")
                    // Releases disposables once the widget update has been sent.
                    disposables.release()
                }
        )
    }

}
