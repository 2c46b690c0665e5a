/*
 * Tracks Rx subscriptions in two groups: an anonymous CompositeDisposable and a map of ongoing
 * ones keyed by Int id. init must run before add, remove or has, which throw IllegalStateException
 * otherwise. release disposes both groups and returns to that uninitialised state. Calling init
 * again disposes everything held and starts empty, so it also acts as a reset. Keyed entries are
 * not dropped when their stream ends, so has reports an id until it is removed or replaced.
 */
package ru.bravania.app.rx

import androidx.collection.SparseArrayCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class Disposables {
    private var disposables: CompositeDisposable? = null
    private var ongoing: SparseArrayCompat<Disposable>? = null

    fun init() {
        disposables?.dispose()
        disposables = CompositeDisposable()

        unsubscribeOngoing()
        ongoing = SparseArrayCompat()
    }

    fun release() {
        disposables?.dispose()
        disposables = null

        unsubscribeOngoing()
        ongoing = null
    }

    fun add(subscription: Disposable) {
        disposables?.add(subscription) ?: throw IllegalStateException("Cannot add disposable. Invoke init first.")
    }

    fun add(vararg disposables: Disposable) {
        this.disposables?.let {
            for (s in disposables) {
                it.add(s)
            }
        } ?: throw IllegalStateException("Cannot add disposable. Invoke init first.")
    }

    fun remove(subscription: Disposable) {
        // CompositeDisposable.remove also disposes the subscription if it was in the container;
        // the elvis only fires when disposables is null, not when remove returns false.
        disposables?.remove(subscription) ?: throw IllegalStateException("Cannot remove disposable. Invoke init first.")
    }

    fun add(id: Int, subscription: Disposable) {
        ongoing?.let {
            remove(id) // unsubscribe and delete previous subscription if it exists
            it.put(id, subscription)
        } ?: throw IllegalStateException("Cannot add ongoing. Invoke init first.")
    }

    fun remove(id: Int) {
        ongoing?.let {
            val subscription = it[id]
            if (subscription != null && !subscription.isDisposed) {
                subscription.dispose()
            }
            it.remove(id)
        } ?: throw IllegalStateException("Cannot remove ongoing. Invoke init first.")
    }

    fun has(id: Int): Boolean =
            ongoing?.containsKey(id) ?: throw IllegalStateException("Cannot check ongoing. Invoke init first.")

    private fun unsubscribeOngoing() {
        ongoing?.let {
            // Disposes every entry without checking isDisposed, so entries that already finished
            // get dispose called again.
            for (i in 0 until it.size()) {
                it.valueAt(i).dispose()
            }
            it.clear()
        }
    }

    /**
     * Counts keyed subscriptions only, and returns 0 instead of throwing before init.
     */
    fun size() = ongoing?.size() ?: 0
}
