/*
 * Result contract whose input is fixed to Unit, leaving only output type O.
 */
package ru.bravania.app.util.activitycontracts

import androidx.activity.result.contract.ActivityResultContract

abstract class SLActivityResultContract<O> : ActivityResultContract<Unit, O>()
