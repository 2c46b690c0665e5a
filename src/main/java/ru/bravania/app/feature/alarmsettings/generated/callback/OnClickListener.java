/*
 * Turns a view click into a call on the given Listener and passes along the fixed integer source
 * id set at construction, so one listener can tell which view was clicked.
 */
package ru.bravania.app.feature.alarmsettings.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
