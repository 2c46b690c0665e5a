/*
 * Adapts a view click into a call on a shared Listener, passing along an integer source id fixed
 * at construction so that one listener can tell which of several views fired.
 */
package ru.bravania.app.feature.wizard.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The sender is identified by the id stored at construction, not by any property of the
        // clicked view; a null listener would throw NullPointerException here on the first click.
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
