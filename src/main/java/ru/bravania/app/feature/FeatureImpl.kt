/*
 * Holds a feature's Activity together with its current lifecycle state.
 */
package ru.bravania.app.feature

import android.app.Activity

data class FeatureImpl(val activity: Activity, val state: FeatureLifecycleState) : Feature()
