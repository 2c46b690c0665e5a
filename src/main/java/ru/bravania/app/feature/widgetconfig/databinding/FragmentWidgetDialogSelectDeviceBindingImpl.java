/*
 * Binds the select-device dialog layout to a SelectDeviceViewModel. It takes its views from the
 * inflated root, observes the view model's sameAsInAppSelected LiveData and pushes the unboxed
 * value into the "same as in app" row. A click on that row is forwarded to the view model. Changes
 * are recorded as bits in dirtyFlags: 0x1 means the LiveData changed, 0x2 means the view model was
 * replaced and 0x4 means a full invalidation. executeBindings consumes those bits on the next
 * rebind. A null view model leaves the row unselected and makes clicks do nothing.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener;

public class FragmentWidgetDialogSelectDeviceBindingImpl extends FragmentWidgetDialogSelectDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views whose ids have no binding expression are mapped to fixed slots in the bindings
        // array: the title goes to slot 2 and the device list to slot 3. Slots 0 and 1 (the
        // container and the row) come from the layout's binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.selectDeviceTitle, 2);
        sViewsWithIds.put(R.id.devices, 3);
    }

    @NonNull
    private final LinearLayout container;
    @Nullable
    private final View.OnClickListener sameAsInAppClickListener;
    @NonNull
    private final LinearLayout sameAsInAppView;
    // view state
    private long dirtyFlags = -1L;

    public FragmentWidgetDialogSelectDeviceBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Four slots are requested, matching indexes 0 to 3 read by the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWidgetDialogSelectDeviceBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root, final Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which holds the
        // sameAsInAppSelected LiveData in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.sameAsInAppView = (android.widget.LinearLayout) bindings[1];
        this.sameAsInAppView.setTag(null);
        // Must run after the tagged views have had their tags cleared and before the first rebind
        // is requested.
        setRootTag(root);
        // listeners
        sameAsInAppClickListener = new OnClickListener(this, 1);
        // Called last because the 0x4 pass attaches sameAsInAppClickListener, which must already
        // exist. This also replaces the field's initial -1L (all bits set) with the single
        // full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x4 alone passes both the 0x7 and the
            // 0x4 tests in executeBindings, so every step reruns.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits set while a previous pass was running.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // wrong object type for the id fails at the cast.
        boolean variableSet = true;
        // id of the viewModel binding variable
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the new view model's
            // LiveData and re-registers the observer on it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSameAsInAppSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSameAsInAppSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSameAsInAppSelected, int fieldId) {
        // Returning true marks the change as relevant to this binding after setting bit 0x1. Other
        // field ids on the same LiveData are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isSameAsInAppSelected = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSameAsInAppSelected = null;
        java.lang.Boolean viewModelSameAsInAppSelectedGetValue = null;
        ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.sameAsInAppSelected
                viewModelSameAsInAppSelected = viewModel.getSameAsInAppSelected();
            }
            // This runs even when the LiveData is null, so the LiveData of a replaced or cleared
            // view model stops being observed.
            updateLiveDataRegistration(0, viewModelSameAsInAppSelected);


            // A null view model, a null LiveData or a null value all leave the Boolean null, and
            // safeUnbox(null) yields false, so the row shows as unselected.
            if (viewModelSameAsInAppSelected != null) {
                // read viewModel.sameAsInAppSelected.getValue()
                viewModelSameAsInAppSelectedGetValue = viewModelSameAsInAppSelected.getValue();
            }


            // read safeUnbox(viewModel.sameAsInAppSelected.getValue())
            isSameAsInAppSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSameAsInAppSelectedGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of bits 0x1, 0x2 or 0x4, always with the value computed above.
            ru.bravania.app.feature.widgetconfig.deviceselect.DeviceSelectionBindingKt.setSameAsInAppSelected(this.sameAsInAppView, isSameAsInAppSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation. Replacing the view model needs
            // no reattach because the callback reads mViewModel at click time.
            this.sameAsInAppView.setOnClickListener(this.sameAsInAppClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // There is only one listener source, so sourceId is not checked. mViewModel is read once
        // into a local, and a click while it is null is dropped.
        ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDeviceSameAsInAppClick();
        }
    }
}
