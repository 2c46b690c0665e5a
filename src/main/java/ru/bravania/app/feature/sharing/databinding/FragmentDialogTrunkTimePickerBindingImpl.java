/*
 * Routes value changes from three NumberPicker views in a ScrollView-rooted dialog to a
 * TrunkTimeSelectionViewModel. The constructor maps the layout into an 8-slot view array, clears
 * the binding tags and creates three value-change callbacks with source ids 1 to 3. It then marks
 * the 0x2 flag dirty. executeBindings attaches those callbacks when 0x2 is set. Setting the view
 * model only raises 0x1, which changes no view, because each callback reads mViewModel when the
 * picker fires. mDirtyFlags is always read and written inside synchronized(this).
 */
package ru.bravania.app.feature.sharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.generated.callback.OnValueChangeListener;

public class FragmentDialogTrunkTimePickerBindingImpl extends FragmentDialogTrunkTimePickerBinding implements OnValueChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Lists views that carry no binding expression but are still looked up by id, with their
        // slot in the bindings array (slots 4 to 7). Slots 0 to 3 hold the root and the three
        // pickers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accessTitle, 4);
        sViewsWithIds.put(R.id.accessMinutesDivider, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.done, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.widget.NumberPicker.OnValueChangeListener mCallback3;
    private final android.widget.NumberPicker.OnValueChangeListener mCallback1;
    private final android.widget.NumberPicker.OnValueChangeListener mCallback2;

    public FragmentDialogTrunkTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 8 entries, one for each slot
        // referenced below; slot 0 is the root ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDialogTrunkTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.NumberPicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The tags served only to let mapBindings find these views, so they are cleared once the
        // views are stored.
        this.accessDayPicker.setTag(null);
        this.accessHoursPicker.setTag(null);
        this.accessMinutesPicker.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so that the view can later be resolved back
        // to it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnValueChangeListener(this, 3);
        mCallback1 = new OnValueChangeListener(this, 1);
        mCallback2 = new OnValueChangeListener(this, 2);
        // Schedules the first binding pass, which attaches the picker listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x2, the only flag executeBindings acts on. A
                // pending 0x1 is dropped with no effect, since nothing binds to the view model
                // itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value set in the field
            // declaration.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is recognised; any other id returns false and leaves the
        // binding unchanged.
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel ViewModel) {
        // Only the reference is stored; the pickers pick up the new view model on their next value
        // change, not through a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that the view model variable changed.
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a change raised while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.accessDayPicker, mCallback1, (androidx.databinding.InverseBindingListener)null);
            // The null InverseBindingListener means values flow only from picker to view model;
            // nothing writes a value back into the pickers.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.accessHoursPicker, mCallback2, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.accessMinutesPicker, mCallback3, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // callbackArg_2 is the picker's new value, after the picker itself and the old value. For
        // example, scrolling the hours picker from 3 to 4 calls onHoursChange(4).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the change is dropped; a picker moved before
                // setViewModel leaves the view model unaware of that value.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDayChange(callbackArg_2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHoursChange(callbackArg_2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMinutesChange(callbackArg_2);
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
    //end
}
