package ru.bravania.app.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Opens and hides the soft keyboard.
 */
object KeyboardUtil {

    /**
     * Hides the keyboard opened for [view] (or for the activity's focused view when [view] is null).
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        activity ?: return
        val token = (view ?: activity.currentFocus)?.windowToken ?: return
        activity.inputMethodManager()?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Hides the keyboard of the activity's focused view.
     */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        activity.inputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses [view] and opens the keyboard for it.
     */
    @JvmStatic
    fun showSoftKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The view may not be attached yet (called from onViewCreated), so the request is posted.
        view.post { imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    private fun Activity.inputMethodManager(): InputMethodManager? =
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
