/*
 * Keeps the log settings screen in step with a LogSettingsViewModel: the logsEnabled LiveData
 * decides whether the switch is checked and whether the advice text is shown, and a click on the
 * settings row calls the view model's onLogsEnabledClick. setViewModel, the LiveData change hook
 * and invalidateAll record changes as bits in mDirtyFlags. requestRebind later makes
 * executeBindings read and clear those bits and push values to the views. The constructor must end
 * with invalidateAll so that the first bind also attaches the click listener.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.bravania.app.feature.feedback.R;

/**
 * Implements the click Listener so that the shared OnClickListener in mCallback1 can route clicks
 * back to _internalCallbackOnClick.
 */
public class FragmentLogSettingsBindingImpl extends FragmentLogSettingsBinding implements ru.bravania.app.feature.feedback.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding tag are found by id and stored at these indexes of the bindings
        // array; indexes 0 to 3 are filled from the layout's binding tags, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.logsModeTitle, 5);
        sViewsWithIds.put(R.id.logsDescription, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLogSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, one for each index from 0 to 6 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLogSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; the only one is the logsEnabled LiveData, which
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (SwitchCompat) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (Toolbar) bindings[4]
            );
        this.logsAdvice.setTag(null);
        this.logsModeSwitch.setTag(null);
        this.logsSettingsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.feedback.generated.callback.OnClickListener(this, 1);
        // Bit 0x4, set here, is the only bit that makes executeBindings attach mCallback1; without
        // this call the row would have no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 alone passes the 0x7 check, so
                // it refreshes every value as well as the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7995395 is the binding id of the viewModel variable
        if (7995395 == variableId) {
            // A null view model is accepted; the next bind then shows the switch unchecked and
            // hides the advice.
            setViewModel((ru.bravania.app.feature.feedback.log.LogSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.feedback.log.LogSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the view model changed. For example, flags of 0x2 pass the 0x7 check,
            // so the switch and advice refresh, but fail the 0x4 check, so the listener is not set
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7995395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the logsEnabled LiveData registered in executeBindings; any other
                // id is ignored.
                return onChangeViewModelLogsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogsEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a new LiveData value, and returning true makes the base
                        // class schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLogsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLogsEnabled = null;
        java.lang.Integer viewModelLogsEnabledViewVISIBLEViewGONE = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLogsEnabledGetValue = false;
        ru.bravania.app.feature.feedback.log.LogSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logsEnabled
                    viewModelLogsEnabled = viewModel.getLogsEnabled();
                }
                // Registers the current LiveData as field 0 and replaces an earlier one when the
                // view model changed; with a null view model it passes null, so nothing is
                // observed.
                updateLiveDataRegistration(0, viewModelLogsEnabled);

                if (viewModelLogsEnabled != null) {
                    // read viewModel.logsEnabled.getValue()
                    viewModelLogsEnabledGetValue = viewModelLogsEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logsEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLogsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogsEnabledGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLogsEnabledGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logsEnabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelLogsEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLogsEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.logsAdvice.setVisibility(viewModelLogsEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.logsModeSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLogsEnabledGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, so the single listener instance is attached once
            // per invalidateAll rather than on every value change.
            this.logsSettingsLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.feedback.log.LogSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Neither argument is used; a click while no view model is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLogsEnabledClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
