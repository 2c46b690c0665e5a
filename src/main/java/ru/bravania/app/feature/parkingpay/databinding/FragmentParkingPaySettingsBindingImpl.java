/*
 * Implements the settings-screen binding by mapping the inflated view hierarchy into the typed
 * fields and observing the view model's informing LiveData. It mirrors that value's history,
 * indication and push flags into three switches and routes clicks on five rows to view model
 * handlers. Changes are recorded as bits in mDirtyFlags under the instance lock, requestRebind
 * schedules executeBindings, and executeBindings snapshots and clears the bits before reading the
 * model. Click callbacks read mViewModel at click time, so swapping the view model needs no
 * listener rewiring.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;

public class FragmentParkingPaySettingsBindingImpl extends FragmentParkingPaySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by resource id and the slot each one gets in the bindings array.
        // Slots 9 to 17 come from this table, while slots 0 to 8 are the views whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.parkingPayCarDataTitle, 10);
        sViewsWithIds.put(R.id.parkingPayCarDataInfo, 11);
        sViewsWithIds.put(R.id.parkingPayCabinetTitle, 12);
        sViewsWithIds.put(R.id.parkingPayCabinetInfo, 13);
        sViewsWithIds.put(R.id.informingTitle, 14);
        sViewsWithIds.put(R.id.pushNotificationsTitle, 15);
        sViewsWithIds.put(R.id.mainScreenIndicationTitle, 16);
        sViewsWithIds.put(R.id.historyTitle, 17);
    }
    // dirty flag
    // flag 0 (0x1L): viewModel.informing
    // flag 1 (0x2L): viewModel
    // flag 2 (0x4L): all (click listeners)
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root ConstraintLayout at slot 0, kept privately because the base type exposes no field for
     * it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click callbacks are built once in the constructor. The number each OnClickListener receives
     * is the sourceId later switched on in _internalCallbackOnClick; for example, mCallback23
     * carries 5 and ends in onHistoryClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentParkingPaySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 passed to mapBindings is the size of the bindings array, one slot per index 0 to
        // 17 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPaySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, and slot 0 is used for the view model's informing
        // LiveData. The casts must agree with the slots: for example, slot 8 is historySwitch and
        // slot 9 is the toolbar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.historyLayout.setTag(null);
        this.historySwitch.setTag(null);
        this.mainScreenIndicationLayout.setTag(null);
        this.mainScreenIndicationSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingPayCabinetLayout.setTag(null);
        this.parkingPayCarDataLayout.setTag(null);
        this.pushNotificationsLayout.setTag(null);
        this.pushNotificationsSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 4);
        // Replaces the all-ones initial value with 0x4, which the next executeBindings treats as a
        // full update because both the 0x7 and 0x4 masks match it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any narrower pending bits, which is harmless
                // because 0x4 already triggers every update.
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
        // 7274498 is the variable id that setViewModel also reports through notifyPropertyChanged.
        // Any other id is rejected with false, and nothing is stored.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the 0x2 bit is set, so the next pass re-reads the informing state and the
            // switches but leaves the click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and is registered in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInforming((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.settings.model.Informing>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInforming(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.settings.model.Informing> ViewModelInforming, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInformingGetHistory = false;
        boolean viewModelInformingGetIndication = false;
        boolean viewModelInformingGetPush = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.settings.model.Informing> viewModelInforming = null;
        ru.bravania.app.feature.parkingpay.settings.model.Informing viewModelInformingGetValue = null;
        ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel viewModel = mViewModel;

        // Any of the three bits means the switch states may be stale. Example: a new informing
        // value sets 0x1, so 0x1 & 0x7 is non-zero and the LiveData is re-read, while 0x1 & 0x4 is
        // zero and the listeners are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.informing
                    viewModelInforming = viewModel.getInforming();
                }
                // Runs even when viewModelInforming is null, so slot 0 follows whichever LiveData
                // the current view model exposes, or none.
                updateLiveDataRegistration(0, viewModelInforming);

                if (viewModelInforming != null) {
                    // read viewModel.informing.getValue()
                    viewModelInformingGetValue = viewModelInforming.getValue();
                }

                // With no view model or no current value, all three flags stay false and the
                // switches show unchecked.
                if (viewModelInformingGetValue != null) {
                    // read viewModel.informing.getValue().getHistory()
                    viewModelInformingGetHistory = viewModelInformingGetValue.getHistory();
                    // read viewModel.informing.getValue().getIndication()
                    viewModelInformingGetIndication = viewModelInformingGetValue.getIndication();
                    // read viewModel.informing.getValue().getPush()
                    viewModelInformingGetPush = viewModelInformingGetValue.getPush();
                }
        }
        // Listeners only need setting on a full invalidation because they read mViewModel at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each row maps to a handler: historyLayout to 5 (onHistoryClick),
            // mainScreenIndicationLayout to 4, parkingPayCabinetLayout to 2
            // (onPaymentMethodsClick), parkingPayCarDataLayout to 1 and pushNotificationsLayout to
            // 3.
            this.historyLayout.setOnClickListener(mCallback23);
            this.mainScreenIndicationLayout.setOnClickListener(mCallback22);
            this.parkingPayCabinetLayout.setOnClickListener(mCallback20);
            this.parkingPayCarDataLayout.setOnClickListener(mCallback19);
            this.pushNotificationsLayout.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.historySwitch, viewModelInformingGetHistory);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mainScreenIndicationSwitch, viewModelInformingGetIndication);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushNotificationsSwitch, viewModelInformingGetPush);
        }
    }
    // callback function
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local and does nothing when it is null, so a click
        // before a view model is set is silently dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.onCarDataClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.onPaymentMethodsClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.onPushNotificationsClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.onMainScreenIndicationClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.onHistoryClick();
                }
                break;
            }
        }
    }
}
