/*
 * Builds the binding for dialog_parking_fragment. It gathers seven views (the root plus six with
 * ids) into an array, forwards six of them to the typed base fields and keeps the root
 * ConstraintLayout. The dirty flags only signal that a pass is pending. executeBindings clears
 * them without touching any view, so the view model stored here is never read by the binding
 * itself.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class DialogParkingFragmentBindingImpl extends DialogParkingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array, with 0 reserved for the root. The ids come from
        // both this module's R and ru.bravania.app.device.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parkingTitle, 1);
        sViewsWithIds.put(ru.bravania.app.device.R.id.parkingHoursPicker, 2);
        sViewsWithIds.put(R.id.parkingMinutesDivider, 3);
        sViewsWithIds.put(ru.bravania.app.device.R.id.parkingMinutesPicker, 4);
        sViewsWithIds.put(ru.bravania.app.device.R.id.cancel, 5);
        sViewsWithIds.put(ru.bravania.app.device.R.id.done, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogParkingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root at index 0 + six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogParkingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects cancel, done, hours picker, divider, minutes picker and title, in that
        // order. That is why index 5 goes first and index 1 (parkingTitle) goes last. The 0 means
        // no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.NumberPicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and queues the first pass.
        invalidateAll();
    }

    /**
     * A plain assignment drops any other pending bits. The lock serialises it with
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains set, which is from construction until the first
     * pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 8060958 is recognised and cast to MapSettingsViewModel, so a wrong type throws
     * ClassCastException. Every other id returns false untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.MapSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking dirty bits, notifying or requesting a rebind.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.MapSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Swaps the flags to zero under the lock. No view uses the captured value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * With a local field count of 0 no observer exists, so nothing is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
