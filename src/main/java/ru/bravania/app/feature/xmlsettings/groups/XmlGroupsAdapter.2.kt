package ru.bravania.app.feature.xmlsettings.groups

import android.content.Context
import kotlin.time.DurationUnit
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.forms.User

private const val TAG = "XmlGroupsAdapter"

private const val EMPTY_STRING = ""

private const val TRANSPARENCY_ENABLED = 1.0f
private const val TRANSPARENCY_DISABLED = 0.3f

private const val USER_SEPARATOR = " "

/**
 * Time parts are joined with a space, each formatted through its unit's string resource. Units
 * outside milliseconds to days fall back to the bare number with no unit label.
 */
fun Summary.mapToString(context: Context): String {
    return when (this) {
        is SummaryString -> this.value
        is SummaryTime -> this.array
            .joinToString(separator = USER_SEPARATOR) { it ->
                when (it.unit) {
                    DurationUnit.MILLISECONDS -> context.getString(
                        R.string.timepicker_ms_description,
                        it.value
                    )
                    DurationUnit.SECONDS -> context.getString(R.string.timepicker_seconds_description, it.value)
                    DurationUnit.MINUTES -> context.getString(R.string.timepicker_minutes_description, it.value)
                    DurationUnit.HOURS -> context.getString(R.string.timepicker_hours_description, it.value)
                    DurationUnit.DAYS -> context.getString(R.string.timepicker_days_description, it.value)
                    else -> it.value.toString()
                }

            }
        else -> EMPTY_STRING
    }
}

/**
 * SummaryEmpty counts as not blank. With no else branch, adding a Summary subtype makes this when
 * fail to compile until it is handled here.
 */
fun Summary.isNotBlank(): Boolean =
    when (this) {
        is SummaryString -> this.value.isNotBlank()
        is SummaryTime -> this.array.isNotEmpty()
        is SummaryEmpty -> true
    }


private const val TYPE_SWITCH: Int = 0x0000_0001
private const val TYPE_COMPOUND: Int = 0x0000_0002
private const val TYPE_CHECKBOX: Int = 0x0000_0003
private const val TYPE_MULTISELECT: Int = 0x0000_0004

fun Context.getUserString(users: List<User>): String {
    return users.map {
        when (it) {
            // This return leaves getUserString itself, not just the lambda. Any ANY in the list
            // makes the whole result empty, even if INSTALL is also present.
            User.ANY -> return EMPTY_STRING
            User.INSTALL -> getString(R.string.user_installer)
            else -> EMPTY_STRING
        }
    }.joinToString(USER_SEPARATOR)
}

/**
 * Disabled items are drawn at 0.3 alpha; enabled items are fully opaque.
 */
fun getAlpha(item: ItemPreferenceUI): Float =
    if (item.enabled) TRANSPARENCY_ENABLED else TRANSPARENCY_DISABLED
