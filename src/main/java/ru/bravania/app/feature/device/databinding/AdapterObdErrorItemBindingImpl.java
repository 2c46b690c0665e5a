/*
 * Concrete OBD error row binding: on each rebind it copies the item's code and date into their
 * text views. It fills the description view with the item's description, or with the
 * empty_obd_description string resource when that description is an empty string. Two extra dirty
 * bits, 0x4L and 0x8L, are set inside executeBindings to record which branch of that choice
 * applies, and only the 0x8L branch loads resources.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class AdapterObdErrorItemBindingImpl extends AdapterObdErrorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterObdErrorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterObdErrorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the code, 1 the date and 2 the description, so the constructor arguments
        // follow that order rather than array order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.errorCode.setTag(null);
        this.errorDate.setTag(null);
        this.errorDescription.setTag(null);
        // Root constraint layout at index 0; it has no public field and is kept only so its tag
        // can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidate bit, which the 0x3L tests treat the same as an item change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.settings.can.ItemObdError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.settings.can.ItemObdError Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so a setItem made during this pass
        // leaves its own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDate = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemCode = null;
        boolean AndroidXDatabindingViewDataBindingSafeUnbox = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDescription = null;
        int ViewAndroidStringEmptyObdDescriptionErrorDes = 0;
        java.lang.String ItemDescriptionErrorDescription = null;
        android.content.res.Resources ViewUBindingsClassRClassStringEmptyObdDescriptionViewGetResources = null;
        ru.bravania.app.feature.device.settings.can.ItemObdError item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.date
                    androidxDatabindingViewDataBindingSafeUnboxItemDate = item.getDate();
                    // read item.code
                    androidxDatabindingViewDataBindingSafeUnboxItemCode = item.getCode();
                    // read item.description
                    androidxDatabindingViewDataBindingSafeUnboxItemDescription = item.getDescription();
                }


                // A null item or a null description leaves the empty check false, so the view then
                // gets null text rather than the fallback string.
                if (androidxDatabindingViewDataBindingSafeUnboxItemDescription != null) {
                    // read item.description.empty
                    AndroidXDatabindingViewDataBindingSafeUnbox = androidxDatabindingViewDataBindingSafeUnboxItemDescription.isEmpty();
                }
            // Exactly one branch bit is added per pass; for example, a description of "" sets
            // 0x8L, while "abc" sets 0x4L.
            if((dirtyFlags & 0x3L) != 0) {
                if(AndroidXDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Resources and the string id are read only when the empty branch bit is set, so non-empty
        // descriptions never touch resources.
        if ((dirtyFlags & 0x8L) != 0) {

                if (AndroidXDatabindingViewDataBindingSafeUnbox) {
                    // read @string/empty_obd_description
                    ViewAndroidStringEmptyObdDescriptionErrorDes = R.string.empty_obd_description;
                    // read errorDescription.getResources()
                    ViewUBindingsClassRClassStringEmptyObdDescriptionViewGetResources = this.errorDescription.getResources();
                }
        }

        // The ternary dereferences the resources only when the empty check is true, and in that
        // case the block above has already loaded them in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (item.description.empty) ? @string/empty_obd_description : item.description
                ItemDescriptionErrorDescription = AndroidXDatabindingViewDataBindingSafeUnbox ? ViewUBindingsClassRClassStringEmptyObdDescriptionViewGetResources.getString(ViewAndroidStringEmptyObdDescriptionErrorDes) : androidxDatabindingViewDataBindingSafeUnboxItemDescription;
        }
        // A pass with a non-null item whose code and date are set and whose description is ""
        // shows both texts and the empty_obd_description string.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorCode, androidxDatabindingViewDataBindingSafeUnboxItemCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDate, androidxDatabindingViewDataBindingSafeUnboxItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDescription, ItemDescriptionErrorDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.description.empty == false
        flag 3 (0x8L): item.description.empty == true
    flag mapping end*/
}
