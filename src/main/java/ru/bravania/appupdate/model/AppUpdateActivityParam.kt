/*
 * Update parameter holding an Activity and a no-argument openMarketCallback.
 */
package ru.bravania.appupdate.model

import android.app.Activity

data class AppUpdateActivityParam(
  val activity: Activity,
  val openMarketCallback: () -> Unit,
) : AppUpdateParam()
