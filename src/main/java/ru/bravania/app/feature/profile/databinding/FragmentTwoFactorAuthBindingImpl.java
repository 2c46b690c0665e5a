/*
 * Fills the two-factor screen from a TwoFactorViewModel: it shows the phone text, sets the switch
 * from the secure-phone flag, hides the add-contact button once the phone is confirmed, and
 * forwards taps on the two-factor row and on that button to the model. State lives in the bit set
 * mDirtyFlags: setViewModel, invalidateAll and the LiveData change callbacks set bits and request
 * a rebind. executeBindings then takes and clears the bits under the lock and refreshes only the
 * views whose bits are set. LiveData objects are registered in slots 0 to 2, so their changes come
 * back through onFieldChange.
 */
package ru.bravania.app.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;

public class FragmentTwoFactorAuthBindingImpl extends FragmentTwoFactorAuthBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions get slots 5 to 10 of the bindings array; the
        // bound views take slots 0 to 4, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.twoFactorTitle, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.byPhoneLayout, 8);
        sViewsWithIds.put(R.id.byPhoneTitle, 9);
        sViewsWithIds.put(R.id.appCompatTextView, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mCallback11 reports source id 1 (the two-factor row) and mCallback12 source id 2 (the
     * add-contact button) to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;

    public FragmentTwoFactorAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTwoFactorAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots handled by onFieldChange; each cast takes a view from
        // its slot, for example slot 4 is the add-contact Button and slot 2 the switch.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Bound views were found through their tags during mapping, and the tags are set to null
        // once mapped.
        this.addContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        this.twoFactorLayout.setTag(null);
        this.twoFactorSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Runs last so the first pass sees every field set, including the callbacks it attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4; each value mask (0x19, 0x1a, 0x1c) also contains 0x10, so a full
                // invalidate refreshes the listeners and every bound value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id sets the view model; any other id returns false so the caller
        // knows it was not handled.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all three value masks, 0x19, 0x1a and 0x1c, so a new model
            // refreshes the phone text, the switch and the button visibility together, but not the
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 phone, 1
        // hasSecurePhone, 2 hasConfirmedPhone. A true result tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasSecurePhone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasConfirmedPhone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets flag 0 (phone); any other id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasSecurePhone(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasSecurePhone, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets flag 1 (hasSecurePhone).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasConfirmedPhone(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasConfirmedPhone, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets flag 2 (hasConfirmedPhone).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change that arrives during the pass
        // sets new bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        boolean viewModelHasSecurePhoneGetValue = false;
        int viewModelHasConfirmedPhoneViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelHasSecurePhoneGetValue1 = null;
        boolean viewModelHasConfirmedPhoneGetValue = false;
        ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasConfirmedPhoneGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasConfirmedPhone = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasSecurePhone = null;

        // 0x1f covers flags 0 to 4, every bit that can be set outside this method.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel != null ? viewModel.getPhone() : null
                        viewModelPhone = (((dirtyFlags & 0x19L) != 0) & (viewModel) != null) ? viewModel.getPhone() : null;
                        // The LiveData is read again and re-registered in slot 0, so a new model
                        // replaces the observed object; with a null model null is passed and the
                        // phone text becomes null.
                        updateLiveDataRegistration(0, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.getPhone().getValue()
                            viewModelPhoneGetValue = viewModelPhone.getValue();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        // read viewModel != null ? viewModel.getHasSecurePhone() : null
                        viewModelHasSecurePhone = (((dirtyFlags & 0x1aL) != 0) & (viewModel) != null) ? viewModel.getHasSecurePhone() : null;
                        updateLiveDataRegistration(1, viewModelHasSecurePhone);


                        if (viewModelHasSecurePhone != null) {
                            // read viewModel.getHasSecurePhone().getValue()
                            viewModelHasSecurePhoneGetValue1 = viewModelHasSecurePhone.getValue();
                        }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the switch off.
                viewModelHasSecurePhoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSecurePhoneGetValue1);
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                        // read viewModel != null ? viewModel.getHasConfirmedPhone() : null
                        viewModelHasConfirmedPhone = (((dirtyFlags & 0x1cL) != 0) & (viewModel) != null) ? viewModel.getHasConfirmedPhone() : null;
                        updateLiveDataRegistration(2, viewModelHasConfirmedPhone);


                        if (viewModelHasConfirmedPhone != null) {
                            // read viewModel.getHasConfirmedPhone().getValue()
                            viewModelHasConfirmedPhoneGetValue1 = viewModelHasConfirmedPhone.getValue();
                        }

                viewModelHasConfirmedPhoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasConfirmedPhoneGetValue1);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelHasConfirmedPhoneGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModelHasConfirmedPhoneGetValue ? View.GONE : View.VISIBLE
                viewModelHasConfirmedPhoneViewVISIBLEViewGONE = ((viewModelHasConfirmedPhoneGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Flag 4 comes from invalidateAll, so the listeners are attached on the first pass and
        // after a full invalidate, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addContact.setOnClickListener(mCallback12);
            this.twoFactorLayout.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.addContact.setVisibility(viewModelHasConfirmedPhoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter setText leaves the view untouched when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter only calls setChecked when the state differs from the current one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.twoFactorSwitch, viewModelHasSecurePhoneGetValue);
        }
    }
    /**
     * The OnClickListener wrappers call this with the id given in the constructor. The model is
     * read into a local once, so the null check and the call use the same object, and a tap with
     * no model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTwoFactorAuthClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddContact();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x10. The
     * mapping below gives each bit's meaning.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.hasSecurePhone
        flag 2 (0x4L): viewModel.hasConfirmedPhone
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hasConfirmedPhone ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.hasConfirmedPhone ? View.GONE : View.VISIBLE
    flag mapping end*/
}
