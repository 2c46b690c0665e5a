/*
 * Binds the session-in-progress bottom sheet to a ParkingPayMapViewModel. It wires four clickable
 * views to view-model actions and passes the view model down to an included parking session timer
 * binding. No LiveData is observed here, so only two dirty bits matter: setting the view model
 * marks 0x2 and a full invalidation marks 0x4. executeBindings forwards the view model to the
 * included binding on either bit, attaches the click listeners only on a full pass, and then runs
 * the included binding's own pending work.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSessionInProgressBottomSheetBindingImpl extends LayoutSessionInProgressBottomSheetBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 10 slots. The include entry says that view slot 1, the
        // LinearLayout, contains layout_parking_session_timer, whose binding goes into slot 6 and
        // is matched by the given tag string.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_parking_session_timer"},
            new int[] {6},
            new int[] {ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_timer});
        // These views are found by id rather than by binding tag: sessionDetailsArrow at 7,
        // paymentStatusDesc at 8 and paymentStatusArrow at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.parkingpay.R.id.sessionDetailsArrow, 7);
        sViewsWithIds.put(ru.bravania.app.feature.parkingpay.R.id.paymentStatusDesc, 8);
        sViewsWithIds.put(ru.bravania.app.feature.parkingpay.R.id.paymentStatusArrow, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding for the included timer layout; this binding forwards invalidation, pending
     * checks, the lifecycle owner and execution to it.
     */
    @NonNull
    private final ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTimerBinding mboundView11;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Bits used: 0x2 view model replaced and 0x4 full rebind. Every bit starts set, and the
     * constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSessionInProgressBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSessionInProgressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, since nothing in this layout registers LiveData. Slots 9, 8,
        // 3, 7, 2 and 0 fill the superclass's view fields in declared order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTimerBinding) bindings[6];
        // Links the timer binding to this one as its container.
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.paymentStatusLayout.setTag(null);
        this.sessionDetailsLayout.setTag(null);
        this.sessionInProgressInfoLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 2);
        mCallback17 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 3);
        mCallback15 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 1);
        mCallback18 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass, which attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind here also rebinds the timer.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both variable ids are accepted, and any other id returns false. setFeatureViewModel only
        // stores its value, whereas setViewModel also marks 0x2 and requests a rebind.
        if (7274496 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel) variable);
        }
        else if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
    }
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the lifecycle owner lets LiveData observed inside the included timer binding
        // follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are ever registered, so this always reports that a field change does not affect
        // the binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the included binding gets the same view model that this pass
        // checked.
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        // 0x6 means either a new view model or a full rebind; in both cases the current view
        // model, which may be null, goes to the timer binding.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setViewModel(viewModel);
        }
        // The listeners read mViewModel only when clicked, so they need attaching just once, on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
            this.paymentStatusLayout.setOnClickListener(mCallback16);
            this.sessionDetailsLayout.setOnClickListener(mCallback15);
        }
        // Runs after the view model is handed down, so the timer binding binds with the new value
        // in this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids follow the constructor: 1 sessionDetailsLayout, 2 paymentStatusLayout, 3
        // mboundView4, 4 mboundView5. Each branch does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSessionDetailsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPaymentStatusClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onProlongActionClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEarlyFinishClick();
                }
                break;
            }
        }
    }
}
