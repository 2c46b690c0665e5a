/*
 * Forwards launch, unregister and contract to a wrapped Unit-input launcher, giving a distinct
 * type for the argument-free launch() extension to target.
 */
package ru.bravania.app.util.activitycontracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class SLActivityResultLauncher(
    private val delegate: ActivityResultLauncher<Unit>,
) : ActivityResultLauncher<Unit>() {

    override val contract: ActivityResultContract<Unit, *> = delegate.contract

    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        delegate.launch(input, options)
    }

    override fun unregister() {
        delegate.unregister()
    }
}
