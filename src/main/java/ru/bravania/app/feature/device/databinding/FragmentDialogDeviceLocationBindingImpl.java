/*
 * Binds the device-location dialog and routes two click targets to DeviceLocationViewModel. The
 * constructor maps eight slots from the layout, clears the tags of the three click-related
 * layouts, builds two click listeners carrying source ids 1 and 2, and marks the binding dirty. On
 * the first executeBindings pass, which runs with bit 0x2 set, both listeners are attached. A
 * click comes back through _internalCallbackOnClick, which picks the view-model method by source
 * id. The model is read at click time, so replacing it later takes effect without reattaching the
 * listeners.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.map.DeviceLocationViewModel;

public class FragmentDialogDeviceLocationBindingImpl extends FragmentDialogDeviceLocationBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 7 are found through these ids; slots 0 to 2, the three layouts passed first
        // below, are not in this table.
        sViewsWithIds.put(R.id.carName, 3);
        sViewsWithIds.put(R.id.createRoute, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.copyTitle, 6);
        sViewsWithIds.put(R.id.copyImage, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each listener carries the source id passed to its constructor and reports it back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback24;

    public FragmentDialogDeviceLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDeviceLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clears the tags of the three layouts in slots 0, 2 and 1 after mapping.
        this.carInfoLayout.setTag(null);
        this.copyCoordinates.setTag(null);
        this.routeToCar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. That bit is the one executeBindings tests before attaching
                // the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.DeviceLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. executeBindings tests only bit 0x2, so this pass clears
     * the flags without touching the listeners.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.DeviceLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made while the views update
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceLocationViewModel viewModel = this.mViewModel;
        // Bit 0x2 is set only by invalidateAll, so the listeners are attached after construction
        // or after a full invalidation, not after a view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.copyCoordinates.setOnClickListener(mCallback24);
            this.routeToCar.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a click on routeToCar carries source id 1 and calls onRouteClick. If no
        // view model is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                DeviceLocationViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onRouteClick();
                }
                break;
            }
            case 2: {
                DeviceLocationViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onCopyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
