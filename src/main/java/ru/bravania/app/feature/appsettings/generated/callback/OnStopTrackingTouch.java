/*
 * Forwards the end of a SeekBar drag to a shared Listener, adding the source id fixed at
 * construction so one listener can tell which bar was released.
 */
package ru.bravania.app.feature.appsettings.generated.callback;

import androidx.annotation.NonNull;

public final class OnStopTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
    final Listener mListener;
    final int mSourceId;
    public OnStopTrackingTouch(@NonNull Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStopTrackingTouch(@NonNull android.widget.SeekBar p0) {
        // Only the bar is passed along with the id; reading its final progress is left to the
        // listener.
        mListener._internalCallbackOnStopTrackingTouch(mSourceId, p0);
    }

    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId, android.widget.SeekBar callbackArg_0);
    }
}
