/*
 * Like AppUpdateActivityParam, plus an ActivityResultLauncher of IntentSenderRequest for launching
 * an IntentSender and receiving its result.
 */
package ru.bravania.appupdate.model

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

data class AppUpdateResultLauncherParam(
  val activity: Activity,
  val resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
  val openMarketCallback: () -> Unit,
) : AppUpdateParam()
