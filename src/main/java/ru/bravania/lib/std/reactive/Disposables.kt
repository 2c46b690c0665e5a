/*
 * Keeps disposables in a concurrent map keyed by integer id. Adding under an id already in use
 * disposes the displaced one, and release disposes every entry and then empties the map.
 */
package ru.bravania.lib.std.reactive

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class Disposables {

    private val ongoing = ConcurrentHashMap<Int, Disposable>()

    val size get() = ongoing.size

    fun release() = ongoing.also {
        ArrayList(ongoing.values).forEach(Disposable::disposeIfNeeded)
        ongoing.clear()
    }

    fun remove(id: Int) = ongoing.remove(id)?.disposeIfNeeded()

    fun add(id: Int, disposable: Disposable) = ongoing.put(id, disposable)?.disposeIfNeeded()
}
