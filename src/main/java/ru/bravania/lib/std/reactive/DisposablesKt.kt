/*
 * Disposes the receiver only when it is not already disposed.
 */
package ru.bravania.lib.std.reactive

import io.reactivex.disposables.Disposable

internal fun Disposable.disposeIfNeeded() {
    if (isDisposed.not()) dispose()
}
