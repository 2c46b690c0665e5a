/*
 * Builds and refreshes a home-screen speech widget. onUpdate builds a Dagger feature component and
 * creates one RemoteViews with click targets for speech, info and opening the app. It then starts
 * three asynchronous lookups on that same RemoteViews and pushes the full views with
 * updateAppWidget. Each lookup (auth-free control, device name, background transparency) later
 * edits the shared RemoteViews on featureComponent.uiScheduler and sends a partial update for the
 * same widget ids.
 */
package ru.bravania.app.speechwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.util.Arrays
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.SdkManager

/**
 * App Widget Provider for speech recognition command
 */
class SpeechAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        SLog.i(
            TAG,
            "[onUpdate] context: %s appWidgetManager: %s appWidgetIds: %s",
            context,
            appWidgetManager,
            appWidgetIds?.let { Arrays.toString(it) }
        )

        // A null context or null ids end the update after logging. A null appWidgetManager lets
        // the method run, but the safe calls skip every widget call.
        if (context == null) return
        val featureComponent = context.buildFeatureComponent() ?: return

        if (appWidgetIds == null) return
        // The same RemoteViews instance goes to each lookup below, so each later partial update
        // also carries the click intents and any edits the other lookups have made.
        val remoteViews = context.getRemoteViews()
        appWidgetManager?.checkControlWithoutAuth(
            appWidgetIds,
            remoteViews,
            context,
            featureComponent
        )
        appWidgetManager?.updateDeviceName(appWidgetIds, remoteViews, featureComponent)
        appWidgetManager?.applyTransparency(appWidgetIds, remoteViews, featureComponent)
        // Pushes the views with their click intents right away; the lookup results follow as
        // partial updates whenever they arrive.
        appWidgetManager?.updateAppWidget(appWidgetIds, remoteViews)
    }

    private fun Context.getRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(packageName, R.layout.speech_widget_layout)

        // Request code 0 here and 1, 2 and 3 for the other PendingIntents keep each one separate
        // from the others under FLAG_UPDATE_CURRENT.
        val speechPendingIntent = PendingIntent.getActivity(
            this,
            0,
            BaseIntent(this, SpeechInfoActivity::class.java),
            pendingIntentMutableFlag()
        )
        remoteViews.setOnClickPendingIntent(R.id.speech_button, speechPendingIntent)

        val infoDialogPendingIntent = openInfoDialogIntent()
        remoteViews.setOnClickPendingIntent(R.id.info_button, infoDialogPendingIntent)

        val openAppPendingIntent = openAppIntent()
        remoteViews.setOnClickPendingIntent(R.id.open_app_button, openAppPendingIntent)

        return remoteViews
    }

    private fun Context.openInfoDialogIntent(): PendingIntent {
        val intent = BaseIntent(this, ConfigurationInfoActivity::class.java)
        // NEW_TASK lets the activity start from the widget host outside any task of this app, and
        // ACTION_MAIN with CATEGORY_LAUNCHER makes the start look like a launcher start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        return PendingIntent.getActivity(
            this,
            PENDING_REQUEST_INFO_DIALOG,
            intent,
            pendingIntentMutableFlag()
        )
    }

    private fun Context.openAppIntent(): PendingIntent {
        // Prefers the package's leanback launch intent. When there is none, the main activity is
        // loaded by class name at runtime, and Class.forName throws if that class cannot be found.
        val intent =
            packageManager.getLeanbackLaunchIntentForPackage(packageName)
                ?: run {
                    val klass = Class.forName(MAIN_ACTIVITY_CLASS)
                    BaseIntent(this, klass).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                }
        return PendingIntent.getActivity(
            this,
            PENDING_REQUEST_OPEN_APP,
            intent,
            pendingIntentMutableFlag()
        )
    }

    /**
     * Zips the two flags into a pair. When either flag is true, the speech button is shown and the
     * settings control hidden; otherwise the reverse. Example: (false, false) gives noAuth =
     * false, so cmd_settings_control is VISIBLE and speech_button INVISIBLE. The settings click
     * intent is attached in both cases.
     */
    private fun AppWidgetManager.checkControlWithoutAuth(
        appWidgetIds: IntArray,
        remoteViews: RemoteViews,
        context: Context,
        featureComponent: SpeechWidgetComponent
    ) {
        // Each call makes its own Disposables holder, keyed by ID_CONTROL_WITHOUT_AUTH. release()
        // in doFinally runs once the Single ends with success, error or disposal.
        Disposables()
            .apply {
                add(
                    ID_CONTROL_WITHOUT_AUTH,
                    featureComponent.widgetManager.controlWithoutAuthActivated()
                        .zipWith(featureComponent.widgetManager.isBiometricsEnabled())
                        .observeOn(featureComponent.uiScheduler)
                        .doFinally { release() }
                        .subscribeBy(onError = {
                            SLog.i(TAG, "[checkControlWithoutAuth] error: %s", it)
                        }, onSuccess = {
                            val (active, biometricActive) = it
                            val noAuth = active || biometricActive
                            remoteViews.setViewVisibility(
                                R.id.cmd_settings_control,
                                if (!noAuth) View.VISIBLE else View.INVISIBLE
                            )
                            remoteViews.setViewVisibility(
                                R.id.speech_button,
                                if (!noAuth) View.INVISIBLE else View.VISIBLE
                            )
                            remoteViews.setOnClickPendingIntent(
                                R.id.cmd_settings_control,
                                context.settingsPendingIntent()
                            )
                            partiallyUpdateAppWidget(appWidgetIds, remoteViews)
                        })
                )
            }
    }

    private fun Context.settingsPendingIntent(): PendingIntent? {
        // The receiver class is resolved by name at runtime, and the same name string is also used
        // as the broadcast action.
        val intent = BaseIntent(this, Class.forName(ACTION_WIDGET_SETTINGS_BROADCAST_CLASS)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = ACTION_WIDGET_SETTINGS_BROADCAST_CLASS
        }
        return PendingIntent.getBroadcast(
            this,
            PENDING_REQUEST_SETTINGS,
            intent,
            pendingIntentMutableFlag()
        )
    }

    /**
     * Passes EMPTY_DEVICE_NAME to getDeviceName and writes whatever name comes back into
     * device_name, then pushes a partial update.
     */
    private fun AppWidgetManager.updateDeviceName(
        appWidgetIds: IntArray,
        remoteViews: RemoteViews,
        featureComponent: SpeechWidgetComponent
    ) {
        Disposables()
            .apply {
                add(
                    ID_OBSERVE_DEVICE_NAME,
                    featureComponent.widgetManager.getDeviceName(EMPTY_DEVICE_NAME)
                        .observeOn(featureComponent.uiScheduler)
                        .doFinally { release() }
                        .subscribeBy(onSuccess = {
                            remoteViews.setTextViewText(R.id.device_name, it)
                            partiallyUpdateAppWidget(appWidgetIds, remoteViews)
                        })
                )
            }
    }

    private fun AppWidgetManager.applyTransparency(
        appWidgetIds: IntArray,
        remoteViews: RemoteViews,
        featureComponent: SpeechWidgetComponent
    ) {
        Disposables()
            .apply {
                add(
                    ID_OBSERVE_SETTINGS,
                    featureComponent.widgetManager.getTransparency()
                        .observeOn(featureComponent.uiScheduler)
                        .doFinally { release() }
                        .subscribeBy(onSuccess = {
                            remoteViews.setInt(
                                R.id.background,
                                "setAlpha",
                                (it * DRAWABLE_MAX_ALPHA).toInt()
                            )
                            partiallyUpdateAppWidget(appWidgetIds, remoteViews)
                        })
                )
            }
    }

    /**
     * A fresh component is built on every onUpdate, wired to the SDK component, this context and
     * the main-thread scheduler.
     */
    private fun Context.buildFeatureComponent(): SpeechWidgetComponent {
        return DaggerSpeechWidgetComponent.builder()
            .module(SpeechWidgetModule())
            .sdkComponent(SdkManager.sdkComponent)
            .context(this)
            .scheduler(AndroidSchedulers.mainThread())
            .build()
    }

}

private const val TAG = "SpeechAppWidget"
/**
 * PENDING_REQUEST_* are PendingIntent request codes and ID_* are keys inside a Disposables holder,
 * so equal numbers across the two groups do not interact.
 */
private const val PENDING_REQUEST_OPEN_APP = 1
private const val ID_OBSERVE_SETTINGS = 1
private const val ID_OBSERVE_DEVICE_NAME = 2
private const val ID_CONTROL_WITHOUT_AUTH = 3
private const val PENDING_REQUEST_INFO_DIALOG = 2
private const val PENDING_REQUEST_SETTINGS = 3
private const val DRAWABLE_MAX_ALPHA = 255
private const val EMPTY_DEVICE_NAME = ""
private const val MAIN_ACTIVITY_CLASS = "ru.bravania.app.splash.SplashActivity"
private const val ACTION_WIDGET_SETTINGS_BROADCAST_CLASS =
    "ru.bravania.app.widget.WidgetSettingsBroadcastReceiver"

/**
 * Combines FLAG_UPDATE_CURRENT, which refreshes the extras of a matching existing PendingIntent,
 * with FLAG_IMMUTABLE, which stops the sender from filling in the intent.
 */
internal fun pendingIntentMutableFlag() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
