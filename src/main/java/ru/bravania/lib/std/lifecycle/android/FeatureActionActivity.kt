/*
 * Wraps an action that needs an Activity as a FeatureAction variant.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Activity

internal class FeatureActionActivity(
    val action: (Activity) -> Unit,
) : FeatureAction()
