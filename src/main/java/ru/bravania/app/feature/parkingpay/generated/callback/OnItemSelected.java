/*
 * Wraps a Listener and a source id fixed when the instance is built. Each selection event is
 * passed on with the adapter view, the selected view, the position and the row id, unchanged and
 * in the order received.
 */
package ru.bravania.app.feature.parkingpay.generated.callback;

/**
 * Forwards every item selection to the shared Listener along with the fixed source id.
 */
public final class OnItemSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;
    /**
     * The id is the only thing that tells apart instances sharing one Listener.
     */
    final int mSourceId;
    public OnItemSelected(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // No filtering or state here: every callback is forwarded at once, on the thread that
        // delivered it.
        this.mListener._internalCallbackOnItemSelected(this.mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
