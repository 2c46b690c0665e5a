/*
 * Provider whose view may be absent, so callers must handle null.
 */
package ru.bravania.app.inapppopup.model

import android.view.View

interface SnackViewProvided : ViewProvider {
    fun getViewOrNull() : View?
}
