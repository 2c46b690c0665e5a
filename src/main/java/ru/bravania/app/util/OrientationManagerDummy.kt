/*
 * Never emits or completes, so subscribers never receive an orientation.
 */
package ru.bravania.app.util

import io.reactivex.Flowable

internal object OrientationManagerDummy : OrientationManager {
    override fun getTargetOrientation(): Flowable<Int> {
        return Flowable.never()
    }
}
