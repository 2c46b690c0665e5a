/*
 * Binds a ChangeOwnerViewModel to the change-owner screen. The description text follows the view
 * model's devicePhone LiveData, and a button click is forwarded to onChangeOwnerClick. State lives
 * in mDirtyFlags, a bit set guarded by synchronized(this): 0x1 marks the phone value, 0x2 the view
 * model and 0x4 the one-time listener setup. setViewModel, LiveData changes and invalidateAll set
 * bits and request a rebind. executeBindings later takes and clears the bits under one lock and
 * applies only the parts those bits cover.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

public class FragmentChangeOwnerBindingImpl extends FragmentChangeOwnerBinding implements ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Each number is the view's slot in the
        // bindings array, after the tagged root (0), description (1) and button (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.changeOwnerReminder, 4);
        sViewsWithIds.put(R.id.changeOwnerWrapper, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChangeOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the three tagged views and the three id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangeOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for devicePhone through
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.changeOwnerButton.setTag(null);
        this.changeOwnerDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only bit 0x4, but that bit also falls inside the 0x7 mask. The first
        // pass therefore both reads the phone and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 7208961 is the only variable id this layout accepts. Any other id returns false, so
        // callers can tell that the variable does not belong here.
        if (7208961 == variableId) {
            setViewModel((ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id that setVariable checks, then schedules the rebind
        // that picks up bit 0x2.
        notifyPropertyChanged(7208961);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the devicePhone LiveData registered in executeBindings, so the
                // object cast here matches what was stored there.
                return onChangeViewModelDevicePhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevicePhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelDevicePhone, int fieldId) {
        // Returning true tells the base class to request a rebind. The flags become 0x1, which
        // falls in the 0x7 mask but not in 0x4, so only the text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means changes that arrive while the views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDevicePhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDevicePhone = null;
        ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerViewModel viewModel = mViewModel;

        // Any of the three bits makes the phone be re-read. For example, after setViewModel the
        // flags are 0x2: 0x2 & 0x7 is nonzero, so the LiveData is fetched again, while 0x2 & 0x4
        // is zero, so the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.devicePhone
                    viewModelDevicePhone = viewModel.getDevicePhone();
                }
                // Called even with null, so the previous view model's LiveData stops being
                // observed when the model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelDevicePhone);


                if (viewModelDevicePhone != null) {
                    // read viewModel.devicePhone.getValue()
                    viewModelDevicePhoneGetValue = viewModelDevicePhone.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.changeOwnerButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null when the view model, its LiveData or the LiveData's
            // current value is null.
            ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setPhoneNumber(this.changeOwnerDescription, viewModelDevicePhoneGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied into a local first, so the null check and the call use the same
        // instance. A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onChangeOwnerClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devicePhone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
