package ru.bravania.app.feature.emergencywidget

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bravania.sdk.SdkManager

/**
 * Held as a plain string, so renaming or moving the activity class does not update this value.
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

private const val TAG = "EmergencyAppWidget"

private const val ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
const val ACTION_CLICK = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_ITEM_CLICK"

const val EMPTY = ""
const val EXTRA_PHONE = "phone"

/** Экстра с текстовым названием команды */
const val EXTRA_NAME_POSTFIX = "name"

/** Экстра с типом команды */
const val EXTRA_TYPE_POSTFIX = "type"

/** Экстра со значением параметра команды */
const val EXTRA_VALUE_POSTFIX = "value"
/**
 * Drawable alpha runs from 0 to 255, so this value means fully opaque.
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
        // From Android S a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, or creation
        // throws. FLAG_MUTABLE lets the intent supplied at send time fill in extras.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
