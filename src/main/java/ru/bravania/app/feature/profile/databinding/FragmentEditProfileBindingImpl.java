/*
 * Binds the edit-profile layout to an EditProfileViewModel. It fills four text fields from the
 * view model's profile LiveData and sends each field's text changes back to a matching view-model
 * handler. Changes are recorded as bits in mDirtyFlags: 0x1 when the observed profile LiveData
 * changes, 0x2 when a new view model is set, and 0x4 on invalidateAll. Setters and observers only
 * set bits and request a rebind; the views are touched later, in executeBindings, which takes and
 * clears the bits to decide what to redo. The four nested listener classes each hold the current
 * view model and forward one field's onTextChanged to it.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5–9 are views reached only through
        // these ids. Slots 0–4 are the root and the four edit fields, which are the views this
        // binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.surnameLayout, 7);
        sViewsWithIds.put(R.id.patronymicLayout, 8);
        sViewsWithIds.put(R.id.companyLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    private ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl3 mCompanyListener;
    /**
     * The four listener objects are created on the first bind that has a view model and are then
     * reused. Later binds only swap the view model they hold.
     */
    private ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl1 mNameListener;
    private ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl2 mPatronymicListener;
    private ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl mSurnameListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indices 0–9) from the inflated tree, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked: only local field 0, the profile
        // LiveData. Arguments follow the base class's parameter order, not slot order; for
        // example, companyEdit is slot 4 and its layout is slot 9.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Tags on the bound views are cleared now that the bindings array holds them.
        this.companyEdit.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nameEdit.setTag(null);
        this.patronymicEdit.setTag(null);
        this.surnameEdit.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the fields and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in. That is enough, because 0x4 falls inside
                // both the 0xf and 0x6 masks, so the next pass redoes every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7864324 is the only id routed to setViewModel. Any other id is left unset and reported
        // as false.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass both re-read the profile and replace the text watchers,
            // because the handlers belong to the view model.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know that the view-model variable changed.
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile LiveData registered in executeBindings. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.account.ItemProfileWithAvatar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.account.ItemProfileWithAvatar> ViewModelProfile, int fieldId) {
        // fieldId 0 is the LiveData value-changed notification, and returning true reports that
        // the change affects the views.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass re-reads the profile but keeps the
                    // existing text watchers.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model reference.
        ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.account.ItemProfileWithAvatar> viewModelProfile = null;
        ru.bravania.app.feature.profile.account.ItemProfile viewModelProfileValueItemProfile = null;
        ru.bravania.app.feature.profile.account.ItemProfileWithAvatar viewModelProfileValue = null;
        ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl3 viewModelOnCompanyTextChanged = null;
        ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl1 viewModelOnNameTextChanged = null;
        ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl2 viewModelOnPatronymicTextChanged = null;
        ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl viewModelOnSurnameTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners are rebuilt only on 0x2 or 0x4. With a null view model all four stay null,
            // and null is then passed as onTextChanged below.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCompanyTextChanged
                        viewModelOnCompanyTextChanged = ((mCompanyListener == null) ? (mCompanyListener = new ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl3()) : mCompanyListener).setValue(viewModel);
                    }
                if (viewModel != null) {
                    // read viewModel::onNameTextChanged
                    viewModelOnNameTextChanged = ((mNameListener == null) ? (mNameListener = new ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl1()) : mNameListener).setValue(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onPatronymicTextChanged
                    viewModelOnPatronymicTextChanged = ((mPatronymicListener == null) ? (mPatronymicListener = new ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl2()) : mPatronymicListener).setValue(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onSurnameTextChanged
                    viewModelOnSurnameTextChanged = ((mSurnameListener == null) ? (mSurnameListener = new ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl.OnTextChangedImpl()) : mSurnameListener).setValue(viewModel);
                }
            }

                // The profile is read on every pass, including a pure 0x1 pass, because the text
                // setters below need its current value.
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                // Registers the profile LiveData as local field 0, or drops that registration when
                // viewModelProfile is null. Its emissions come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelProfile);


                // A LiveData that has no value yet returns null, which flows through as a null
                // ItemProfile.
                if (viewModelProfile != null) {
                    // read viewModel.profile.value
                    viewModelProfileValue = viewModelProfile.getValue();
                }


                // If any link in the chain is null, viewModelProfileValueItemProfile stays null,
                // and that null is passed to the four setters unchanged.
                if (viewModelProfileValue != null) {
                    // read viewModel.profile.value.itemProfile
                    viewModelProfileValueItemProfile = viewModelProfileValue.getItemProfile();
                }
        }
        // Runs for any dirty bit. Example: a profile emission gives dirtyFlags 0x1. Since 0x1 &
        // 0xf is nonzero, the fields are refilled; since 0x1 & 0x6 is zero, the watcher block
        // below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            ru.bravania.app.feature.profile.account.AccountBindingKt.setCompany(this.companyEdit, viewModelProfileValueItemProfile);
            ru.bravania.app.feature.profile.account.AccountBindingKt.setProfileName(this.nameEdit, viewModelProfileValueItemProfile);
            ru.bravania.app.feature.profile.account.AccountBindingKt.setPatronymic(this.patronymicEdit, viewModelProfileValueItemProfile);
            ru.bravania.app.feature.profile.account.AccountBindingKt.setSurname(this.surnameEdit, viewModelProfileValueItemProfile);
        }
        // Replaces each field's text watcher. Only the onTextChanged slot is filled; the before,
        // after and inverse slots are null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnCompanyTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnNameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.patronymicEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPatronymicTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnSurnameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model whose onCompanyTextChanged receives the company field's events.
         */
        private ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value;
        /**
         * Returns null for a null view model, so this object is only passed to setTextWatcher
         * while it holds a non-null value, which onTextChanged relies on.
         */
        public OnTextChangedImpl3 setValue(ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            // Passes the TextWatcher arguments through unchanged: the text, the start index, the
            // count replaced and the count added.
            value.onCompanyTextChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl3, forwarding the name field's events to onNameTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onNameTextChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Same pattern, forwarding the patronymic field's events to onPatronymicTextChanged.
     */
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value;
        public OnTextChangedImpl2 setValue(ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onPatronymicTextChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Same pattern, forwarding the surname field's events to onSurnameTextChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onSurnameTextChanged(p0, p1, p2, p3);
        }
    }
}
