/*
 * Forwards Android view clicks to a single Listener, tagging each click with the integer source id
 * given at construction so that one Listener implementation can serve many views.
 */
package ru.bravania.app.feature.sharing.generated.callback;

import android.view.View;

import androidx.annotation.NonNull;

public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(@NonNull Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, @NonNull android.view.View view);
  }
}
