package ru.bravania.app.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.SdkComponent
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.widgetsync.domain.WidgetManager

private const val NO_DELAY = 0L
private const val ALARM_WIDGET_CLASS = "ru.bravania.alarmwidget.main.AlarmAppWidget"
private const val EMERGENCY_WIDGET_CLASS = "ru.bravania.app.feature.emergencywidget.EmergencyAppWidget"
private const val SPEECH_WIDGET_CLASS = "ru.bravania.app.speechwidget.SpeechAppWidget"
private const val ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
private const val EMERGENCY_WIDGET_ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
private const val GET_WIDGETS_ID_TIMEOUT_SECONDS = 3L
private const val WIDGET_UPDATE_DELAY = 4L
private const val DELAY_WAIT_FOR_TIMER_VALUE = 5L
private const val SECONDS_IN_ONE_MINUTE = 60
private const val ID_LOCK_STATE = 1
private const val ID_DEVICE_STATE=  2
private const val ID_CMD_STATE = 3

private const val TAG = "AppWidgetKit"

/**
 * Explicit broadcast to className, which must load via Class.forName or this throws. Widget ids
 * are gathered now, not at delivery.
 */
internal fun Context.createWidgetUpdateIntent(className: String, action: String) =
    BaseIntent(applicationContext, Class.forName(className)).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, applicationContext.getWidgetIds(className))
        // Data is the intent's own URI, so intents differing only in extras stay distinct in
        // filterEquals. It is set before the action, so the action is not part of it.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        this.action = action
    }

/**
 * Entry point of the home-screen widgets. [init] builds the widget graph once at application start
 * and follows the app's lock, device and command state; the providers and receivers of this
 * package ask it to sync their widgets through [update].
 */
object AppWidgetKit {

    private lateinit var appContext: Context
    private lateinit var component: AppWidgetFeatureComponent

    /** Subscriptions on app state, one per kind (ID_LOCK_STATE, ID_DEVICE_STATE, ID_CMD_STATE). */
    private val disposables = Disposables()

    /** Running update requests; each one leaves the set when it ends. */
    private val updates = CompositeDisposable()

    @JvmStatic
    fun init(context: Context, sdkComponent: SdkComponent) {
        appContext = context.applicationContext
        component = DaggerAppWidgetFeatureComponent.builder()
            .context(appContext)
            .sdkComponent(sdkComponent)
            .scheduler(AndroidSchedulers.mainThread())
            .build()

        // Lock and unlock change what the device widgets may show and run.
        disposables.add(
            ID_LOCK_STATE,
            sdkComponent.securityInteractor.value.state
                .map { it.javaClass }
                .distinctUntilChanged()
                .subscribe(
                    { update(WidgetManager.ACTION_SYNC_FROM_APP) },
                    { SLog.e(TAG, "[init] lock state failed: %s", it) }
                )
        )
        // The selected device and its state are drawn by every widget kind.
        disposables.add(
            ID_DEVICE_STATE,
            sdkComponent.deviceInteractor.value.state
                .filter { it is StateSelected }
                .map { (it as StateSelected).device }
                .distinctUntilChanged()
                .debounce(WIDGET_UPDATE_DELAY, TimeUnit.SECONDS)
                .subscribe(
                    { device ->
                        update(deviceId = device.id, action = WidgetManager.ACTION_SYNC_FROM_APP)
                        updateOtherWidgets()
                    },
                    { SLog.e(TAG, "[init] device state failed: %s", it) }
                )
        )
        // A finished command changes the device state; the timers it starts arrive a little later.
        disposables.add(
            ID_CMD_STATE,
            sdkComponent.cmdInteractor.value.getCmdState()
                .concatMapIterable { snapshot ->
                    snapshot.filter { (_, state) -> state is CmdStateCompleted }.map { (deviceId, _) -> deviceId }
                }
                .delay(DELAY_WAIT_FOR_TIMER_VALUE, TimeUnit.SECONDS)
                .subscribe(
                    { deviceId -> update(deviceId = deviceId, action = WidgetManager.ACTION_SYNC_FROM_APP) },
                    { SLog.e(TAG, "[init] cmd state failed: %s", it) }
                )
        )
    }

    /**
     * Syncs the widgets [widgetIds] (a call from the widget host).
     */
    @JvmStatic
    fun update(action: String, widgetIds: IntArray) {
        SLog.v(TAG, "[update] action: %s, widgetIds: %s", action, widgetIds.contentToString())
        subscribeUpdate("update", component.widgetManager.update(widgetIds, action))
    }

    /**
     * Syncs every widget of the app, the alarm, emergency and speech widgets included.
     */
    @JvmStatic
    fun update(action: String) {
        SLog.v(TAG, "[update] action: %s", action)
        subscribeUpdate("update", component.widgetManager.update(action))
        updateOtherWidgets()
    }

    /**
     * Syncs the widgets of the device [deviceId].
     */
    @JvmStatic
    fun update(deviceId: Long, action: String) {
        SLog.v(TAG, "[update] deviceId: %s, action: %s", deviceId, action)
        subscribeUpdate("update", component.widgetManager.update(deviceId, action))
    }

    private fun subscribeUpdate(name: String, completable: Completable) {
        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                updates.delete(this)
                SLog.v(TAG, "[%s] completed", name)
            }

            override fun onError(e: Throwable) {
                updates.delete(this)
                SLog.e(TAG, "[%s] failed: %s", name, e)
            }
        }
        updates.add(observer)
        completable
            .observeOn(component.scheduler)
            .subscribe(observer)
    }

    /**
     * The alarm, emergency and speech widgets draw themselves on their update broadcast, which
     * these workers send.
     */
    private fun updateOtherWidgets() {
        enqueue(ALARM_WIDGET_CLASS, AlarmWidgetUpdateWorker::class.java)
        enqueue(EMERGENCY_WIDGET_CLASS, EmergencyWidgetUpdateWorker::class.java)
        enqueue(SPEECH_WIDGET_CLASS, SpeechWidgetUpdateWorker::class.java)
    }

    private fun enqueue(name: String, worker: Class<out ListenableWorker>) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(NO_DELAY, TimeUnit.SECONDS)
            .build()
        runCatching { WorkManager.getInstance(appContext) }
            .onFailure { SLog.e(TAG, "[enqueue] cannot get WorkManager: %s", it) }
            .getOrNull()
            ?.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }
}
