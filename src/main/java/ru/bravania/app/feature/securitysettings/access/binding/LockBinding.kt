/*
 * Data-binding adapters that turn an ItemSettingsSecurity into view state: the lock label, theme
 * text colors, switch and radio checks, visibility, and clickability. Every adapter treats an item
 * that is not ItemSettingsSecurityImpl as inactive, giving it empty text, the disabled color,
 * unchecked, GONE or not clickable. For an ItemSettingsSecurityImpl, the lock subtype and the
 * keepAlive flag decide each view's state. The adapters share no state, and data binding calls
 * each one when its bound item changes.
 */
package ru.bravania.app.feature.securitysettings.access.binding

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.securitysettings.model.ItemLockContent
import ru.bravania.app.feature.securitysettings.model.ItemLockNone
import ru.bravania.app.feature.securitysettings.model.ItemLockPattern
import ru.bravania.app.feature.securitysettings.model.ItemLockPin
import ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity
import ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurityImpl
import ru.bravania.lib.std.android.getThemeColor

/**
 * Text shown when the item carries no lock settings.
 */
private const val EMPTY = ""

@BindingAdapter("lock")
fun TextView.setLock(item: ItemSettingsSecurity) {
    this.text = if (item is ItemSettingsSecurityImpl) {
        // The when covers every subtype of the lock's sealed type without an else, so a new
        // subtype needs a branch here before this compiles.
        var lockStr = when (item.lock) {
            is ItemLockNone -> context.getString(R.string.none)
            is ItemLockPin -> context.getString(R.string.pin)
            is ItemLockPattern -> context.getString(R.string.patternlock)
        }
        if (item.lock.useBiometrics)
            // The format string takes the lock name and then the biometrics word, so a PIN with
            // biometrics shows the method_access_biometrics text filled with the pin and
            // biometrics strings.
            lockStr = String.format(context.getString(R.string.method_access_biometrics), lockStr, context.getString(R.string.biometrics))
        lockStr
    } else {
        EMPTY
    }
}

@BindingAdapter("biometricsTextColor")
fun TextView.setBiometricsText(item: ItemSettingsSecurity) {
    val color = if (item is ItemSettingsSecurityImpl) {
        // Only locks of type ItemLockContent get the enabled color, matching when the biometrics
        // switch and layout below are enabled.
        when (item.lock) {
            is ItemLockContent -> context.getThemeColor(ru.bravania.app.R.attr.textEnableColor)
            else -> context.getThemeColor(ru.bravania.app.R.attr.textDisableColor)
        }
    } else {
        context.getThemeColor(ru.bravania.app.R.attr.textDisableColor)
    }
    setTextColor(color)
}

@BindingAdapter("keepAliveLayout")
fun View.setKeepAliveLayout(item: ItemSettingsSecurity) {
    // Clickable and focusable move together, so the row can be neither tapped nor focused without
    // a real item.
    isClickable = item is ItemSettingsSecurityImpl
    isFocusable = item is ItemSettingsSecurityImpl
}

@BindingAdapter("keepAliveCheck")
fun SwitchCompat.setKeepAliveCheck(item: ItemSettingsSecurity) {
    // Checked needs a real item and keepAlive true, while enabled needs only a real item, so a
    // real item with keepAlive off shows an enabled, unchecked switch.
    isChecked = item is ItemSettingsSecurityImpl && item.keepAlive
    isEnabled = item is ItemSettingsSecurityImpl
}

@BindingAdapter("keepAliveTextColor")
fun TextView.setKeepAliveTextColor(item: ItemSettingsSecurity) {
    val color = if (item is ItemSettingsSecurityImpl) {
        context.getThemeColor(ru.bravania.app.R.attr.textEnableColor)
    } else {
        context.getThemeColor(ru.bravania.app.R.attr.textDisableColor)
    }
    setTextColor(color)
}

@BindingAdapter("keepAliveDesc")
fun TextView.setKeepAliveDesc(item: ItemSettingsSecurity) {
    this.text =
        if (item is ItemSettingsSecurityImpl) {
            if (item.keepAlive) {
                context.getString(R.string.stay_at_app_descr_on)
            } else {
                context.getString(R.string.stay_at_app_descr_off)
            }
        } else {
            EMPTY
        }
}

@BindingAdapter("accessToAppVisibility")
fun View.setAccessToAppVisibility(item: ItemSettingsSecurity) {
    // GONE rather than INVISIBLE, so the hidden row takes no layout space while keepAlive is off.
    visibility = if (item is ItemSettingsSecurityImpl && item.keepAlive) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("controlWithoutAuthVisibility")
fun View.setControlWithoutAuthVisibility(item: ItemSettingsSecurity) {
    visibility = if (item is ItemSettingsSecurityImpl && item.keepAlive) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("screenLockTypeVisibility")
fun View.setScreenLockTypeVisibility(item: ItemSettingsSecurity) {
    // This is the complement of screenLockDescVisibility for real items, so exactly one of type
    // and description is shown. For a non-Impl item both are GONE.
    visibility = if (item is ItemSettingsSecurityImpl && item.lock !is ItemLockNone) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("screenLockDescVisibility")
fun View.setScreenLockDescVisibility(item: ItemSettingsSecurity) {
    visibility = if (item is ItemSettingsSecurityImpl && item.lock is ItemLockNone) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("screenLockCheck")
fun SwitchCompat.setScreenLockCheck(item: ItemSettingsSecurity) {
    // Sets only the checked state and never isEnabled.
    isChecked = item is ItemSettingsSecurityImpl && item.lock !is ItemLockNone
}

/**
 * With requireAll, this adapter is used only when a layout sets both attributes.
 */
@BindingAdapter("biometricsSwitch", "biometricsAuthAvailable", requireAll = true)
fun SwitchCompat.setBiometricsSwitch(
    item: ItemSettingsSecurity,
    biometricsAuthAvailable: Boolean
) {
    // All four conditions must hold. For example, an ItemLockContent lock with useBiometrics true
    // stays unchecked when biometricsAuthAvailable is false, yet stays enabled because enablement
    // ignores availability.
    isChecked = item is ItemSettingsSecurityImpl
            && item.lock is ItemLockContent
            && item.lock.useBiometrics
            && biometricsAuthAvailable
    isEnabled = item is ItemSettingsSecurityImpl && item.lock is ItemLockContent
}

@BindingAdapter("pinRadioButton")
fun RadioButton.setPinRadioButton(item: ItemSettingsSecurity) {
    // With ItemLockNone or a non-Impl item, both the PIN and pattern buttons stay unchecked.
    isChecked = item is ItemSettingsSecurityImpl && item.lock is ItemLockPin
}

@BindingAdapter("patternRadioButton")
fun RadioButton.setPatternRadioButton(item: ItemSettingsSecurity) {
    isChecked = item is ItemSettingsSecurityImpl && item.lock is ItemLockPattern
}

@BindingAdapter("biometricsLayout")
fun View.setBiometricsLayout(item: ItemSettingsSecurity) {
    // The row becomes tappable and focusable only for an ItemLockContent lock, in step with the
    // biometrics switch's enabled state.
    if (item is ItemSettingsSecurityImpl) {
        isClickable = item.lock is ItemLockContent
        isFocusable = item.lock is ItemLockContent
    } else {
        isClickable = false
        isFocusable = false
    }
}
