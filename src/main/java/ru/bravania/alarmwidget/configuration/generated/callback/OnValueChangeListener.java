/*
 * Adapts a NumberPicker value change to the shared Listener, adding the source id fixed at
 * construction so one listener can tell which picker fired.
 */
package ru.bravania.alarmwidget.configuration.generated.callback;

public final class OnValueChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    final Listener mListener;

    final int mSourceId;

    public OnValueChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onValueChange(android.widget.NumberPicker callbackArg_0, int callbackArg_1,
            int callbackArg_2) {
        // Passes the picker, then the old value, then the new value, in the order NumberPicker
        // gives them.
        mListener._internalCallbackOnValueChange(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        void _internalCallbackOnValueChange(int sourceId, android.widget.NumberPicker callbackArg_0,
                int callbackArg_1, int callbackArg_2);
    }
}
