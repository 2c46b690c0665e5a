/*
 * ViewStatus case wrapping one Android View; generated equals compares the wrapped view.
 */
package ru.bravania.app.inapppopup.spotlight.model

import android.view.View

data class ViewCommon(val view: View): ViewStatus()
