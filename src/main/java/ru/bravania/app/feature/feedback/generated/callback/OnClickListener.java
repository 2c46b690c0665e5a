/*
 * Forwards a View click to a shared Listener along with the sourceId fixed at construction, so one
 * listener can tell several click sources apart.
 */
package ru.bravania.app.feature.feedback.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View callerView) {
    mListener._internalCallbackOnClick(mSourceId, callerView);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View callerView);
  }
}
