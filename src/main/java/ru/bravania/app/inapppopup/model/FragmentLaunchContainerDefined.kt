/*
 * Launch source naming a container id alongside its FragmentManager.
 */
package ru.bravania.app.inapppopup.model

import androidx.fragment.app.FragmentManager

data class FragmentLaunchContainerDefined(
    val containerId: Int,
    override val fm: FragmentManager
) : FragmentLaunchSource()
