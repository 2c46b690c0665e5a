package ru.bravania.app.support;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Base presenter that manages common and ongoing disposables across
 * attachView() and detachView().
 */
public class BaseMvpPresenter<V extends MvpView> extends MvpNullObjectBasePresenter<V> {

    /**
     * Common disposables that will be disposed when the view is detached.
     */
    private CompositeDisposable subscriptions;

    /**
     * Disposables of ongoing event chains (like HTTP call).
     */
    private HashMap<Integer, Disposable> ongoing;

    /**
     * Set up the view.
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);

        // ensure that CompositeDisposable is never null
        if (subscriptions != null) {
            subscriptions.dispose();
        }

        // Each attach starts with a fresh container. Any container from an earlier attach was
        // disposed first.
        subscriptions = new CompositeDisposable();

        // Ongoing chains from a previous attach are disposed before the map is replaced.
        unsubscribeOngoing();
        ongoing = new HashMap<>();
    }

    /**
     * Cleanup the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The container is disposed but kept. In RxJava, adding to a disposed CompositeDisposable
        // disposes the new item at once.
        if (subscriptions != null) {
            subscriptions.dispose();
        }

        unsubscribeOngoing();
    }

    /**
     * Adds a common disposable.
     */
    public void add(Disposable disposable) {
        if (subscriptions != null) {
            subscriptions.add(disposable);
        } else {
            // This is reached only before the first attachView.
            throw new IllegalStateException("Cannot add subscription. Invoke init first.");
        }
    }

    /**
     * Adds multiple common disposables.
     */
    public void add(Disposable... disposables) {
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                subscriptions.add(disposable);
            }
        } else {
            throw new IllegalStateException("Cannot add subscriptions. Invoke init first.");
        }
    }

    /**
     * Removes common disposable.
     */
    public void remove(Disposable disposable) {
        if (subscriptions != null) {
            subscriptions.remove(disposable);
        } else {
            throw new IllegalStateException("Cannot remove subscription. Invoke init first.");
        }
    }

    /**
     * Adds an ongoing disposable associated with a transaction ID.
     */
    public void add(int transactionID, Disposable disposable) {
        if (ongoing == null) {
            throw new IllegalStateException("Cannot add ongoing. Invoke init first.");
        }

        // make sure only one ongoing is associated with that transaction ID
        remove(transactionID);

        ongoing.put(transactionID, disposable);
    }

    /**
     * Removes an ongoing disposable associated with a transaction ID.
     */
    public void remove(int transactionID) {
        if (ongoing != null) {
            // Removing also disposes the chain, so callers need not dispose it. An unknown ID does
            // nothing.
            Disposable storedDisposable = ongoing.remove(transactionID);
            if (storedDisposable != null && !storedDisposable.isDisposed()) {
                storedDisposable.dispose();
            }
        } else {
            throw new IllegalStateException("Cannot remove ongoing. Invoke init first.");
        }
    }

    /**
     * Unsubscribe all the ongoing.
     */
    private void unsubscribeOngoing() {
        if (ongoing == null) {
            return;
        }

        // Entries stay in the map until attachView replaces it. Disposing an already disposed
        // chain again has no further effect.
        for (Disposable disposable : ongoing.values()) {
            disposable.dispose();
        }
    }
}
