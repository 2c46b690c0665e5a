/*
 * Launch source carrying only a FragmentManager, with no container id.
 */
package ru.bravania.app.inapppopup.model

import androidx.fragment.app.FragmentManager

data class FragmentLaunchSourceDefault(
    override val fm: FragmentManager
) : FragmentLaunchSource()
