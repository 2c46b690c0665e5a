/*
 * Registers Unit-input contracts on a Fragment and wraps the resulting launcher in
 * SLActivityResultLauncher, so launch() can start it without an argument.
 */
package ru.bravania.app.util.activitycontracts

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

fun <O> Fragment.registerActivityResult(
    contract: SLActivityResultContract<O>,
    callback: ActivityResultCallback<O>,
): SLActivityResultLauncher {
    val launcher: ActivityResultLauncher<Unit> = registerForActivityResult(contract, callback)
    return SLActivityResultLauncher(launcher)
}

fun SLActivityResultLauncher.launch() {
    launch(Unit)
}
