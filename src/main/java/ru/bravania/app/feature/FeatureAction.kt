/*
 * Pairs a callback that takes an Activity with the FeatureLifecycleState it is tied to.
 */
package ru.bravania.app.feature

import android.app.Activity

data class FeatureAction(
    val action: (Activity) -> Unit,
    val state: FeatureLifecycleState
)
