/*
 * Connects the remove-account layout to a RemoveAccountViewModel. Two Boolean LiveData conditions
 * drive the icons for the email and device conditions, and clicks on the remove button go to the
 * view model's onRemoveClick. Dirty bits record what changed: 0x1 for the email condition, 0x2 for
 * the device condition, 0x4 for a new view model and 0x8 for invalidateAll. executeBindings takes
 * and clears these bits and uses the masks 0xd and 0xe, so each condition is refreshed only when
 * it, the view model or everything changed. The click listener is built once in the constructor
 * and attached only on a full invalidation.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

public class FragmentRemoveAccountBindingImpl extends FragmentRemoveAccountBinding implements ru.bravania.app.feature.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4–9 are located by id. Slots 0–3 are the root, the two condition icons and the
        // remove button, which are the views this binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.removeAccountConditions, 5);
        sViewsWithIds.put(R.id.emailCondition, 6);
        sViewsWithIds.put(R.id.deviceCondition, 7);
        sViewsWithIds.put(R.id.removeBtnDescription, 8);
        sViewsWithIds.put(R.id.removeDescription, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentRemoveAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the indices 0–9 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRemoveAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes isEmailCondition and slot 1 observes
        // isDeviceCondition.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.deviceConditionImage.setTag(null);
        this.emailConditionImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remove.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ru.bravania.app.feature.profile.generated.callback.OnClickListener(this, 1);
        // The click listener is built before invalidateAll, so the first pass, which sees 0x8, has
        // a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that passes the 0xd, the 0xe and the 0x8 masks, so setting
                // it alone forces every block to run, including setOnClickListener.
                mDirtyFlags = 0x8L;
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
        // 7864324 is the only id routed to setViewModel; any other id returns false.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so both conditions are re-read from the new view
            // model. It lies outside the 0x8 mask, so the click listener is not reattached; clicks
            // read mViewModel at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 for email and 1
        // for device.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmailCondition((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeviceCondition((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmailCondition(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmailCondition, int fieldId) {
        // fieldId 0 is the LiveData value-changed notification. Only bit 0x1 is set, so only the
        // email icon is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceCondition(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDeviceCondition, int fieldId) {
        // Same as the email case, but sets 0x2, so only the device icon is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmailCondition = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDeviceCondition = null;
        boolean viewModelIsEmailConditionGetValue = false;
        ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel viewModel = mViewModel;
        boolean viewModelIsDeviceConditionGetValue = false;
        java.lang.Boolean viewModelIsEmailConditionValue = null;
        java.lang.Boolean viewModelIsDeviceConditionValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. Example: the device LiveData emits, so dirtyFlags is 0x2. Then
            // 0x2 & 0xd is 0 and this block is skipped, while 0x2 & 0xe is 0x2, so only the device
            // condition is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailCondition
                        viewModelIsEmailCondition = viewModel.isEmailCondition();
                    }
                // Registers the email LiveData as local field 0, or drops that registration when
                // the view model gives null.
                updateLiveDataRegistration(0, viewModelIsEmailCondition);


                if (viewModelIsEmailCondition != null) {
                    // read viewModel.isEmailCondition.getValue()
                    viewModelIsEmailConditionValue = viewModelIsEmailCondition.getValue();
                }


                // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData,
                // into false.
                viewModelIsEmailConditionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailConditionValue);
            }
            // 0xe is 0x2|0x4|0x8, the device-side counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeviceCondition
                        viewModelIsDeviceCondition = viewModel.isDeviceCondition();
                    }
                // Registers the device LiveData as local field 1, so its changes arrive in
                // onFieldChange with id 1.
                updateLiveDataRegistration(1, viewModelIsDeviceCondition);


                if (viewModelIsDeviceCondition != null) {
                    // read viewModel.isDeviceCondition.getValue()
                    viewModelIsDeviceConditionValue = viewModelIsDeviceCondition.getValue();
                }


                viewModelIsDeviceConditionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeviceConditionValue);
            }
        }
        // The icon updates use the same masks as the reads. An icon is therefore set only when its
        // value was just computed, not from the default false.
        if ((dirtyFlags & 0xeL) != 0) {

            ru.bravania.app.feature.profile.account.AccountBindingKt.setConditionIcon(this.deviceConditionImage, viewModelIsDeviceConditionGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ru.bravania.app.feature.profile.account.AccountBindingKt.setConditionIcon(this.emailConditionImage, viewModelIsEmailConditionGetValue);
        }
        // Only a full invalidation reattaches the click listener. The listener itself never
        // changes, so a new view model does not require reattaching it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.remove.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel viewModel = mViewModel;



        // sourceId is not checked because this binding creates only one click callback. With no
        // view model, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRemoveClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
