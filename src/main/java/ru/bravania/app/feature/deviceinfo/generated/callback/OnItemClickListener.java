/*
 * Forwards AdapterView item clicks to a shared Listener, prefixing the mSourceId fixed at
 * construction so a single Listener can serve several adapter views and tell them apart.
 */
package ru.bravania.app.feature.deviceinfo.generated.callback;

import android.view.View;
import android.widget.AdapterView;

public final class OnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnItemClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onItemClick(android.widget.AdapterView adapterView, android.view.View view, int offset, long l) {
        // The adapter view, clicked view and the int and long arguments pass through unchanged;
        // only mSourceId is added in front.
        this.mListener._internalCallbackOnItemClick(this.mSourceId, adapterView, view, offset, l);
    }
    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView view, android.view.View view1, int offset, long l);
    }
}
