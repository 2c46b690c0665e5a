/*
 * Forwards SeekBar progress changes to a shared Listener together with the source id fixed at
 * construction. The bar, the new progress and the from-user flag are passed on unchanged, so one
 * listener can serve several bars.
 */
package ru.bravania.app.feature.appsettings.generated.callback;

import androidx.annotation.NonNull;

public final class OnProgressChanged implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    final Listener mListener;
    final int mSourceId;
    public OnProgressChanged(@NonNull Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onProgressChanged(@NonNull android.widget.SeekBar p0,int p1,boolean p2) {
        // The arguments keep their order: the bar, then the progress, then whether the user made
        // the change.
        mListener._internalCallbackOnProgressChanged(mSourceId, p0, p1, p2);
    }

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId, android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2);
    }
}
