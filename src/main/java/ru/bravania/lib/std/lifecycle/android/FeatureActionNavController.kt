/*
 * Wraps an action that needs a NavController as a FeatureAction variant.
 */
package ru.bravania.lib.std.lifecycle.android

import androidx.navigation.NavController

internal class FeatureActionNavController(
    val action: (NavController) -> Unit,
) : FeatureAction()
