/*
 * Adapts a View click into a call on a Listener with a fixed integer source id. One Listener can
 * then serve several views and tell them apart by that id.
 */
package ru.bravania.app.feature.devices.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener; mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The id given at construction goes with every click, together with the clicked view.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    // callback method interface
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
