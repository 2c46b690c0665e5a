/*
 * Binds a bottom-sheet layout that holds a retry button, a text view and a root ConstraintLayout,
 * and sends taps on the retry button to the bound ParkingPayMapViewModel's onRetryZoneLoadClick.
 * The constructor maps the three views, creates one click callback and then calls invalidateAll,
 * so the first executeBindings pass attaches that callback to the button. The view model is read
 * only when a tap arrives, not while binding, so it may be set before or after the listener is
 * attached.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import ru.bravania.app.feature.parkingpay.R;

public class LayoutZoneDetectionFailedBottomSheetBindingImpl extends LayoutZoneDetectionFailedBottomSheetBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view needs a lookup by id; it goes to slot 2 of the bindings array, next
        // to the root in slot 0 and the retry button in slot 1.
        sViewsWithIds.put(R.id.text, 2);
    }
    // listeners
    private final View.OnClickListener mCallback30;

    public LayoutZoneDetectionFailedBottomSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutZoneDetectionFailedBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.retry.setTag(null);
        this.zoneDetectionFailed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback30 is assigned, because the binding pass it schedules attaches
        // that callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it overwrites the flags rather than ORing, so 0x1 is
                // left clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7274498 is the same id setViewModel notifies; any other id is reported as not set.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new view model, but executeBindings tests only 0x2, so this rebind
            // changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind; a later view model needs no reattach because the
            // callback reads mViewModel at tap time.
            this.retry.setOnClickListener(mCallback30);
        }
    }
    /**
     * Receives every tap from mCallback30, which was built with source id 1; with a single
     * callback the id is never checked.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onRetryZoneLoadClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
