/*
 * Shows short or long toasts from a fragment or a context, with text given as a string or a string
 * resource. Every overload ends in one of the two Context text functions. Those check whether the
 * theme defines textAppearanceToast. If it does not, or the device is below Android 12, a plain
 * platform toast is shown. Otherwise createToast inflates a custom layout and puts the text into
 * it.
 */
package ru.bravania.lib.std.android

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import ru.bravania.lib.log.SLog

private const val TAG = "Toast"
private const val NO_THEME = 0

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so these
 * overloads must be called only while it is attached.
 */
fun Fragment.showShortToast(@StringRes id: Int) {
    requireContext().showShortToast(getString(id))
}

fun Fragment.showShortToast(text: String) {
    requireContext().showShortToast(text)
}

fun Fragment.showLongToast(@StringRes id: Int) {
    requireContext().showLongToast(getString(id))
}

fun Fragment.showLongToast(text: String) {
    requireContext().showLongToast(text)
}

fun Context.showShortToast(@StringRes id: Int) {
    showShortToast(getString(id))
}

fun Context.showLongToast(@StringRes id: Int) {
    showLongToast(getString(id))
}

fun Context.showShortToast(text: String) {
    val typedValue = TypedValue()
    // A new TypedValue starts with data 0. If the attribute does not resolve, the check below sees
    // NO_THEME and falls back to a plain toast.
    theme.resolveAttribute(R.attr.textAppearanceToast, typedValue, true)
    val toast = if (typedValue.data == NO_THEME) {
        // Fallback: no theme
        SLog.w(TAG, "[showShortToast] theme not applied")
        Toast.makeText(this, text, Toast.LENGTH_SHORT)
    } else {
        // Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createToast(R.layout.layout_toast, text, Toast.LENGTH_SHORT)
        }
        // Android 11-
        else {
            Toast.makeText(this, text, Toast.LENGTH_SHORT)
        }
    }
    toast.show()
}

/**
 * This mirrors showShortToast step for step, differing only in LENGTH_LONG and the log text, so a
 * change to one branch belongs in both.
 */
fun Context.showLongToast(text: String) {
    val typedValue = TypedValue()
    theme.resolveAttribute(R.attr.textAppearanceToast, typedValue, true)
    val toast = if (typedValue.data == NO_THEME) {
        // Fallback: no theme
        SLog.w(TAG, "[showLongToast] theme not applied")
        Toast.makeText(this, text, Toast.LENGTH_LONG)
    } else {
        // Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createToast(R.layout.layout_toast, text, Toast.LENGTH_LONG)
        }
        // Android 11-
        else {
            Toast.makeText(this, text, Toast.LENGTH_LONG)
        }
    }
    toast.show()
}

/**
 * Inflating with a null parent drops the root's XML layout params. Only direct children of a
 * ViewGroup root are searched, so a nested TextView, or a root that is not a ViewGroup, leaves the
 * toast with no text.
 */
@RequiresApi(Build.VERSION_CODES.S)
private fun Context.createToast(@LayoutRes layoutId: Int, text: String, duration: Int): Toast {
    val toast = Toast(this)
    val inflater = LayoutInflater.from(this)
    val view: View = inflater.inflate(layoutId, null, false)
    // Put the text into the first TextView child of the custom layout
    (view as? ViewGroup)?.children?.filterIsInstance<TextView>()?.firstOrNull()?.text = text
    toast.view = view
    toast.duration = duration
    return toast
}
