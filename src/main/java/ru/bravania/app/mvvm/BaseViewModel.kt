/*
 * Base view model that stores Disposable objects by integer id in one Disposables holder and
 * releases that holder when the view model is cleared.
 */
package ru.bravania.app.mvvm

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.Disposable

import ru.bravania.lib.std.reactive.Disposables

/**
 * Базовая ViewModel проекта
 */
abstract class BaseViewModel : ViewModel() {
    private val disposables = Disposables()

    fun add(id: Int, disposable: Disposable) {
        disposables.add(id, disposable)
    }

    fun remove(id: Int) {
        disposables.remove(id)
    }

    override fun onCleared() {
        disposables.release()
    }

    /**
     * Also releases on garbage collection, possibly after onCleared already did so.
     */
    protected fun finalize() {
        disposables.release()
    }
}
