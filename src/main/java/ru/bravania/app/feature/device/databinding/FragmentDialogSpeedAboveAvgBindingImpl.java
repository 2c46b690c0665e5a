/*
 * Concrete speed dialog binding. It maps the layout's views and creates three listener objects
 * that call back into this class with source ids 1 to 3. It attaches those listeners on the first
 * executeBindings after invalidateAll. Events arrive in the two _internalCallback methods, which
 * call the current mViewModel only when it is not null. mDirtyFlags is read and written only under
 * synchronized(this).
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.generated.callback.OnValueChangeListener;

public class FragmentDialogSpeedAboveAvgBindingImpl extends FragmentDialogSpeedAboveAvgBinding implements OnValueChangeListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by its id, at slot 4; the constructor's casts put the root at 0,
        // the picker at 1, cancel at 2 and done at 3.
        sViewsWithIds.put(R.id.speedAboveAvgTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.widget.NumberPicker.OnValueChangeListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentDialogSpeedAboveAvgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the picker, the two text buttons and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSpeedAboveAvgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.NumberPicker) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.cancel.setTag(null);
        this.done.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.speedPicker.setTag(null);
        // Stores this binding on the root so bind and DataBindingUtil.getBinding can find it again
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnValueChangeListener(this, 1);
        // The second argument is the sourceId handed back to the callback: 1 is the picker, 2 is
        // cancel and 3 is done.
        mCallback28 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 3);
        // Sets 0x2 so the first executeBindings attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which executeBindings never
                // acts on by itself.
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
        // Only this id is accepted; any other id returns false so the caller knows the variable
        // was not handled.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone does not reattach listeners, because they read mViewModel at event time.
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id that setVariable matches, so observers of the viewModel property
        // hear about the change.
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
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // fresh flags instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel viewModel = mViewModel;
        // Only a full invalidation reaches this block; for example, after setViewModel alone
        // dirtyFlags is 0x1 and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancel.setOnClickListener(mCallback28);
            this.done.setOnClickListener(mCallback29);
            // A null InverseBindingListener attaches only the value change listener, so the picker
            // value is not bound two ways.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.speedPicker, mCallback27, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_2 is NumberPicker's new value, so moving from 3 to 5 sends 5; without a
            // view model the event is dropped.
            viewModel.onSpeedAboveAvgValueChanged(callbackArg_2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel viewModel = mViewModel;



        // sourceId names the view, as set in the constructor: 2 for cancel and 3 for done; any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Done always reports SPEED_ABOVE_AVG, which tells the model which dialog was
                    // confirmed.
                    viewModel.onDoneClick(ru.bravania.app.feature.device.speedlimit.SpeedDialogType.SPEED_ABOVE_AVG);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
