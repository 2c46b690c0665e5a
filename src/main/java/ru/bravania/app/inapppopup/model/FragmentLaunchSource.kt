/*
 * Sealed base for fragment launch targets; every variant exposes a FragmentManager.
 */
package ru.bravania.app.inapppopup.model

import androidx.fragment.app.FragmentManager

sealed class FragmentLaunchSource {

    abstract val fm: FragmentManager
}
