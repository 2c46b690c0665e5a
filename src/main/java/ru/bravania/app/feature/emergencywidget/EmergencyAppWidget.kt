/*
 * Home-screen widget provider that shows a device name and a list of emergency call and SMS
 * commands, and acts on taps. onUpdate builds one component per update. For each widget id it
 * starts an async refresh of the command names, pushes freshly built RemoteViews (open-app button,
 * list service, click template), and then applies transparency from the settings. Row taps come
 * back here as broadcasts; onReceive checks the tapped command against the widget's stored list
 * before it opens the SMS or call app. onDeleted clears the stored data for each removed widget.
 */
package ru.bravania.app.feature.emergencywidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import io.reactivex.rxkotlin.subscribeBy
import java.util.Arrays
import ru.bravania.app.feature.emergencywidget.model.CommandItem
import ru.bravania.app.feature.emergencywidget.model.CommandList
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.reactive.Disposables
import android.os.Build
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bravania.sdk.SdkManager

/**
 * Set as the action of the list click template in initListClick and matched in onReceive to handle
 * a row tap.
 */
private const val ACTION_WIDGET_ITEM_CLICK =
    "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_ITEM_CLICK"

/**
 * Matched in onReceive, which then reruns onUpdate for the ids carried in EXTRA_APPWIDGET_IDS.
 */
private const val ACTION_WIDGET_UPDATE =
    "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"

private const val TAG = "EmergencyAppWidget"

/**
 * This is the same class name that openAppIntent loads as a literal for its launcher fallback.
 */
const val MAIN_ACTIVITY_CLASS = "ru.bravania.app.splash.SplashActivity"

/** Id подписки на настройки */
const val ID_OBSERVE_SETTINGS = 1

/** Id подписки на сохранение кастомных названий команд */
const val ID_OBSERVE_COMMAND_NAMES = 2

/**
 * id запроса на выполнение команды.
 */
const val PENDING_REQUEST_SEND_INTENT = 213123

/**
 * id запроса (requestCode) PendingIntent для открытия приложения.
 */
const val PENDING_REQUEST_OPEN_APP = 1


/**
 * Holds the same string as ACTION_WIDGET_UPDATE, so an intent built with either one reaches the
 * update branch of onReceive.
 */
private const val ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
const val ACTION_CLICK = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_ITEM_CLICK"

const val EMPTY = ""
/**
 * Same key as the literal "phone" that CommandListFactory writes and onReceive reads.
 */
const val EXTRA_PHONE = "phone"

/** Экстра с текстовым названием команды */
const val EXTRA_NAME_POSTFIX = "name"

/** Экстра с типом команды */
const val EXTRA_TYPE_POSTFIX = "type"

/** Экстра со значением параметра команды */
const val EXTRA_VALUE_POSTFIX = "value"
/**
 * Full opacity for setAlpha. The transparency setting is multiplied by it and truncated, so 1.0
 * gives 255 and 0.5 gives 127.
 */
private const val DRAWABLE_MAX_ALPHA = 255

/**
 * Сборка зависимостей для виджета.
 *
 * @receiver контекст виджета
 * @return [EmergencyWidgetComponent] для указанного контекста
 */
fun Context.buildFeatureComponent(): EmergencyWidgetComponent =
    DaggerEmergencyWidgetComponent.builder()
        .module(EmergencyWidgetModule())
        .sdkComponent(SdkManager.sdkComponent)
        .context(this)
        .overrideNames(getOverrideNames())
        .scheduler(AndroidSchedulers.mainThread())
        .build()

/** Кастомные названия команд по ключу команды */
private fun Context.getOverrideNames(): HashMap<String, String> = hashMapOf(
    Pair("VALET_ON", getString(R.string.override_key_valet_on)),
    Pair("VALET_OFF", getString(R.string.override_key_valet_off)),
    Pair("HIJACK_OFF", getString(R.string.override_key_hijack_off))
)

/**
 * Для API >= [Build.VERSION_CODES.S] для [PendingIntent] необходимо явно указать мутабельность. Для предыдущих
 * версий android возвращается только [PendingIntent.FLAG_UPDATE_CURRENT].
 */
@Suppress("DEPRECATION")
internal fun pendingIntentMutableFlag(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // The list click template has to stay mutable, because the system fills in each row's
        // extras; an immutable template would not receive them.
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        // Before S, PendingIntents are mutable by default, so only the update flag is needed.
        PendingIntent.FLAG_UPDATE_CURRENT
    }

/**
 * No state is kept in fields. Each callback builds its own component, because the system creates a
 * provider instance for a single broadcast only.
 */
class EmergencyAppWidget : AppWidgetProvider() {

    /** Вызывается при обновлении виджетов. В методе onUpdate() мы обновляем всю
     * информацию по виджету: список команд, вид и прозрачность.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        SLog.i(TAG, "[onUpdate] context: %s appWidgetManager: %s appWidgetIds: %s",
            context,
            appWidgetManager,
            appWidgetIds?.let { Arrays.toString(it) }
        )
        // With a null context no widget is touched, but super.onUpdate still runs.
        if (context != null) {
            // One component is shared by all widget ids in this update.
            val component = context.buildFeatureComponent()
            appWidgetIds?.forEach { appWidgetId ->
                updateCommandItems(component, appWidgetManager, appWidgetId)
                // The stored list is read right away for the device name. The names that
                // updateCommandItems refreshes arrive later, through
                // notifyAppWidgetViewDataChanged and CommandListFactory.onDataSetChanged.
                val remoteViews = getRemoteViews(
                    context, appWidgetId, component.storage.loadCommandList(appWidgetId.toString())
                )
                appWidgetManager?.updateAppWidget(appWidgetId, remoteViews)

                // Runs after the full update on the same RemoteViews; the alpha is applied by a
                // partial update once the settings emit.
                appWidgetManager?.run { applyTransparency(this, appWidgetId, remoteViews, component) }
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Update list of emergency buttons
     */
    private fun updateCommandItems(
        component: EmergencyWidgetComponent,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int
    ) {
        // Each call gets its own Disposables, which doFinally releases when the stream ends.
        val disposables = Disposables()

        // Passes the stored list to updateCommandNames. On success the result overwrites the list
        // under the same key and the list view is told its data changed, so the rows reload. On
        // error only a log line is written and the stored list stays as it was.
        component.storage.loadCommandList(appWidgetId.toString())
            .run {
                component.manager
                    .updateCommandNames(this)
                    .observeOn(component.uiScheduler)
                    .doFinally { disposables.release() }
                    .subscribeBy(
                        onError = { error ->
                            SLog.e(TAG, "[updateCommandItems] error = %s", error)
                        },
                        onSuccess = { commandList ->

                            SLog.v(
                                TAG, "[updateCommandItems] data = %s", commandList?.list
                            )

                            component.storage.saveCommandList(
                                appWidgetId.toString(),
                                commandList!!
                            )
                            appWidgetManager?.notifyAppWidgetViewDataChanged(
                                appWidgetId, R.id.items_list_view
                            )
                        }
                    )
                    .run { disposables.add(ID_OBSERVE_COMMAND_NAMES, this) }
            }
    }

    private fun applyTransparency(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews,
        component: EmergencyWidgetComponent
    ) {
        // Same pattern as updateCommandItems: a local Disposables that doFinally releases when the
        // settings stream ends.
        val disposables = Disposables()
        // Each settings emission maps to widget.transparency; a value of 0.8, for example, sets
        // alpha 204 on the background.
        component.appSettingsInteractor
            .getSettings()
            .observeOn(component.uiScheduler)
            .map { it.widget.transparency }
            .doFinally { disposables.release() }
            .subscribeBy {
                // setInt calls the view method by name, so "setAlpha" must exist on the
                // R.id.background view.
                views.setInt(
                    R.id.background,
                    "setAlpha",
                    (DRAWABLE_MAX_ALPHA * it).toInt()
                )
                // A partial update changes only this alpha and leaves the rest of the widget as
                // the last full update set it.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
            }
            .run { disposables.add(ID_OBSERVE_SETTINGS, this) }
    }

    private fun openAppIntent(context: Context): PendingIntent {
        val intent = run {
            // Prefers the leanback launch intent. When the package has none, it falls back to an
            // explicit MAIN/LAUNCHER intent for the splash activity, with NEW_TASK because it is
            // started from outside an activity.
            context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName) ?:
            BaseIntent(context, Class.forName("ru.bravania.app.splash.SplashActivity")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
        // Request code 1 equals PENDING_REQUEST_OPEN_APP. With FLAG_UPDATE_CURRENT, repeated calls
        // reuse the same PendingIntent and update its contents.
        return PendingIntent.getActivity(
            context,
            1,
            intent,
            pendingIntentMutableFlag()
        )
    }

    /**
     * Builds the full layout for one widget: the open-app button, the list adapter and click
     * template, the device-name header and the SMS disclaimer.
     */
    private fun getRemoteViews(
        context: Context,
        appWidgetId: Int,
        commandList: CommandList
    ): RemoteViews {

        val remoteView = RemoteViews(context.packageName, R.layout.emergency_widget_layout)

        remoteView.setOnClickPendingIntent(R.id.open_app_button, openAppIntent(context))

        initListItems(remoteView, context, appWidgetId)
        initListClick(remoteView, context, appWidgetId)

        // The device name comes from the stored list passed in by onUpdate.
        remoteView.setTextViewText(R.id.device_name, commandList.deviceName)
        remoteView.setTextViewText(R.id.disclaimer, context.getString(R.string.send_sms))

        return remoteView
    }

    private fun initListItems(
        remoteView: RemoteViews,
        context: Context,
        appWidgetId: Int
    ) {
        // A service intent for WidgetAdapter that carries the widget id, so the factory can load
        // that widget's list.
        val intent = BaseIntent(context, WidgetAdapter::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Intent.filterEquals ignores extras. Turning the intent into its own data URI makes
            // the intents for different widget ids differ, so each widget gets its own list
            // factory.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }

        remoteView.setRemoteAdapter(R.id.items_list_view, intent)

        // Makes the list call onDataSetChanged and reload its rows from storage.
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.items_list_view)
    }

    private fun initListClick(
        remoteView: RemoteViews,
        context: Context,
        appWidgetId: Int
    ) {
        // A broadcast back to this provider. The fill-in extras of each row add the command, while
        // the widget id comes from here.
        val broadcast = BaseIntent(context, EmergencyAppWidget::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // All widgets share the request code PENDING_REQUEST_SEND_INTENT. This data URI keeps
            // each widget's template PendingIntent separate, so one widget cannot overwrite
            // another's widget id.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            action = ACTION_WIDGET_ITEM_CLICK
        }
        val clickPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(
                context,
                PENDING_REQUEST_SEND_INTENT,
                broadcast,
                pendingIntentMutableFlag())
        // A row tap merges that row's fill-in intent from CommandListFactory into this template
        // and sends the result to onReceive.
        remoteView.setPendingIntentTemplate(R.id.items_list_view, clickPendingIntent)
    }

    /** Обрабатывает нажатие на элемент виджета и запрос на обновление */
    override fun onReceive(context: Context?, intent: Intent?) {

        // Intents without extras go straight to the base class. Intents with extras but another
        // action, such as the system widget broadcasts, match neither branch and reach
        // super.onReceive at the end.
        val extras = intent?.extras ?: return run { super.onReceive(context, intent) }
        SLog.v(TAG, "[onReceive] action = %s extras = %s", intent.action, extras)
        when(intent.action) {
            ACTION_WIDGET_ITEM_CLICK -> {

                // The type extra must name a CommandItem.Type constant. Anything else, including
                // the empty default, is ignored.
                val typeName = extras.getString("type", "")
                val type     = CommandItem.Type.values().firstOrNull { it.name == typeName }
                    ?: return super.onReceive(context, intent)
                // A missing phone or value is read as an empty string, which matches the orEmpty()
                // comparison in isStoredCommand.
                val phone = extras.getString("phone", "")
                val sms      = extras.getString("value", "")

                SLog.v(TAG, "[onReceive] send %s = %s phone = %s", type, sms, phone)

                // The id comes from the click template. It is INVALID_APPWIDGET_ID when absent,
                // and isStoredCommand then returns false.
                val appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
                )
                // A tap is acted on only when its type, phone and value all equal a row stored for
                // that widget. For example, an SMS whose value is not in the list is only logged
                // and passed to the base class.
                if (context == null || !isStoredCommand(context, appWidgetId, type, phone, sms)) {
                    SLog.v(TAG, "[onReceive] command is not in widget %s list", appWidgetId)
                    return super.onReceive(context, intent)
                }

                // Chooses between the SMS and call helpers by command type; the value is used only
                // for SMS.
                when(type) {
                    CommandItem.Type.SMS -> {
                        context?.openSmsApp(phone, sms)
                    }
                    CommandItem.Type.CALL -> {
                        context?.openCallApp(phone)
                    }
                }
            }
            // If EXTRA_APPWIDGET_IDS is missing, onUpdate receives null and updates no widget.
            ACTION_WIDGET_UPDATE -> {
                onUpdate(context, AppWidgetManager.getInstance(context),
                    extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS))
            }
        }

        // The base class acts only on the standard widget actions, so running it after the custom
        // branches does not repeat their work.
        super.onReceive(context, intent)
    }

    private fun isStoredCommand(
        context: Context,
        appWidgetId: Int,
        type: CommandItem.Type,
        phone: String,
        value: String
    ): Boolean {
        // Without a real widget id, no stored list can match.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return false
        // Reloads the widget's list through a fresh component. A null phone or value on a stored
        // item compares as empty, the same default that onReceive uses.
        return context.buildFeatureComponent()
            .storage
            .loadCommandList(appWidgetId.toString())
            .list
            .any { item ->
                item.type == type && item.phone.orEmpty() == phone && item.value.orEmpty() == value
            }
    }

    /** Вызывается при удалении виджетов, удаляет их сохранённые данные */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Each deleted id is cleared under its string key, as used everywhere else in the widget.
        // Nothing is cleared when context is null.
        super.onDeleted(context, appWidgetIds)

        val component = context?.let { it.buildFeatureComponent() }
        appWidgetIds?.forEach {
            component?.storage?.clear(it.toString())
        }
    }
}
