/*
 * Tracks Rx disposables by integer id and releases them all when the ViewModel is cleared or
 * finalized. removeAll releases them earlier on demand.
 */
package ru.bravania.lib.std.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import ru.bravania.lib.std.reactive.Disposables

abstract class BaseViewModel : ViewModel() {

    private val disposables = Disposables()

    fun add(id: Int, disposable: Disposable) {
        disposables.add(id, disposable)
    }

    fun remove(id: Int) {
        disposables.remove(id)
    }

    fun removeAll() {
        disposables.release()
    }

    // ViewModel
    override fun onCleared() {
        disposables.release()
    }

    protected fun finalize() {
        disposables.release()
    }

}
