/*
 * Lets an implementing type expose an Activity, which may be null.
 */
package ru.bravania.app.feature

import android.app.Activity

interface FeatureAware {
  val runningFeature: Activity?
}
