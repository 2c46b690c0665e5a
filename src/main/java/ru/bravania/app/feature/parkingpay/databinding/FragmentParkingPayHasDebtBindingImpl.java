/*
 * Binds the parking debt screen: a list of debt items from the view model goes into the recycler
 * view, and a click on the cabinet block calls the view model. Setting the view model, or a change
 * of its debtItems LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * copies and clears the bits, re-observes the LiveData and passes its current list to the
 * recycler-view helper. The click listener is attached on each full invalidate and reads the view
 * model only when a click happens.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;

public class FragmentParkingPayHasDebtBindingImpl extends FragmentParkingPayHasDebtBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id occupy slots 3 to 7 of the 8-slot bindings array; the recycler view
        // and cabinet layout in slots 1 and 2 have their tags cleared in the constructor instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.hasDebtDesc, 5);
        sViewsWithIds.put(R.id.parkingPayCabinetTitle, 6);
        sViewsWithIds.put(R.id.parkingPayCabinetInfo, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    public FragmentParkingPayHasDebtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPayHasDebtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields: only slot 0, the debt-items LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingPayCabinetLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Schedules the first bind after mCallback10 exists, because that bind attaches it to the
        // cabinet layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because both masks in executeBindings, 0x7 and 0x4,
                // include it.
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
        // Only the view-model id is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch and observe the debt-items LiveData of the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDebtItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDebtItems(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo>> ViewModelDebtItems, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1 and asks for a rebind.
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
        // Taking and clearing the flags under the lock lets changes made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo> viewModelDebtItemsValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo>> viewModelDebtItems = null;
        ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Any of the three bits re-reads the list: 0x7 = 0x1 (list changed) | 0x2 (new view
            // model) | 0x4 (full invalidate).
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.debtItems
                        viewModelDebtItems = viewModel.getDebtItems();
                    }
                    // Registering null when no view model is set drops the old observation, so a
                    // replaced view model's list no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelDebtItems);


                    if (viewModelDebtItems != null) {
                        // read viewModel.debtItems.getValue()
                        viewModelDebtItemsValue = viewModelDebtItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate, because the listener object never changes.
            this.parkingPayCabinetLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no LiveData, the helper receives a null list.
            ru.bravania.app.feature.parkingpay.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelDebtItemsValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, and with none set the click is ignored. sourceId
        // is not checked because this binding creates a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPaymentMethodsClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.debtItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
