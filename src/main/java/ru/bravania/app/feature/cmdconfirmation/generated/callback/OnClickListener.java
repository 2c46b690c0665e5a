/*
 * Forwards each click, with the source id set at construction, to the shared Listener, which tells
 * the clicked views apart by that id.
 */
package ru.bravania.app.feature.cmdconfirmation.generated.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(@NonNull Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(@Nullable android.view.View p0) {
        // The view is passed on as received, even when null.
        mListener._internalCallbackOnClick(mSourceId, p0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
