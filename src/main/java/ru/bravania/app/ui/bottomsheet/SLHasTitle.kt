/*
 * Sets a sheet title from a string resource or text; null hides it.
 */
package ru.bravania.app.ui.bottomsheet

import androidx.annotation.StringRes

interface SLHasTitle {
    fun setTitle(@StringRes resId: Int?)
    fun setTitle(title: String?)
}
