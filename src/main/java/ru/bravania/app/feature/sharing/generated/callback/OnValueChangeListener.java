/*
 * Forwards NumberPicker value changes to a single Listener, adding the integer source id fixed at
 * construction so that one Listener implementation can serve several pickers.
 */
package ru.bravania.app.feature.sharing.generated.callback;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;

public final class OnValueChangeListener implements NumberPicker.OnValueChangeListener {
  final Listener mListener;

  final int mSourceId;

  public OnValueChangeListener(@NonNull Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    // The old and new values pass through unchanged, in the same order the picker reported them.
    mListener._internalCallbackOnValueChange(mSourceId, picker, oldVal, newVal);
  }

  public interface Listener {
    void _internalCallbackOnValueChange(int sourceId, @NonNull NumberPicker picker, int oldVal,
        int newVal);
  }
}
