/*
 * Connects the notification settings views to a NotificationSettingsViewModel. The model's
 * ringtoneName LiveData fills the ringtone text, its vibroAllowed LiveData checks or unchecks the
 * vibration switch, and a click on the vibration row calls onVibroAllowedClick. Changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the object lock and reruns just the parts whose masks match. Unlike the lock-type binding, each
 * LiveData is read under its own mask, so a change to one never rereads the other.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.appsettings.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views land at slots 4 to 7 of the bindings array. Slots 0 to 3 are the root and
        // the three tagged views cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.notificationSoundLayout, 5);
        sViewsWithIds.put(R.id.itemTitle, 6);
        sViewsWithIds.put(R.id.vibro, 7);
    }
    /**
     * Root LinearLayout from slot 0; it is used here only to clear its binding tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Single click listener for vibroLayout with source id 1, attached on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public FragmentNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: four tagged views plus four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of watched LiveData fields, local ids 0 (ringtoneName) and 1
        // (vibroAllowed).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationRingtone.setTag(null);
        this.vibroLayout.setTag(null);
        this.vibroSwitch.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mCallback53 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone reaches every block, since the 0xd, 0x8 and 0xe masks all include
                // it.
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
        // Returns false, changing nothing, for any id other than the viewModel one.
        boolean variableSet = true;
            // id of the viewModel variable
            if (7929871 == variableId) {
                setViewModel((ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewModel ViewModel) {
        // A null model makes the next pass unregister both LiveData observers and leaves the click
        // without effect.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model refreshes both the ringtone text and
            // the switch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for a whole-value change (field id 0) lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRingtoneName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVibroAllowed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRingtoneName(androidx.lifecycle.LiveData<java.lang.String> ViewModelRingtoneName, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A ringtone change with flags 0x1 gives 0x1 & 0xd = 1, so the text is reread
                    // and set, and 0x1 & 0xe = 0, so the switch is left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibroAllowed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVibroAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flags 0x2 give 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only vibroAllowed is
                    // reread and only the switch is updated.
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
            // Copying and clearing in one locked step keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelRingtoneName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVibroAllowed = null;
        java.lang.Boolean viewModelVibroAllowedGetValue = null;
        java.lang.String viewModelRingtoneNameGetValue = null;
        ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ringtoneName
                    viewModelRingtoneName = viewModel.getRingtoneName();
                }
                // Keeps the observer on the current ringtoneName instance; null unregisters the
                // previous one.
                updateLiveDataRegistration(0, viewModelRingtoneName);

                if (viewModelRingtoneName != null) {
                    // read viewModel.ringtoneName.getValue()
                    viewModelRingtoneNameGetValue = viewModelRingtoneName.getValue();
                }
        }
        // vibroAllowed is read and registered only when its own bit, a new model or a full
        // invalidation is set.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.vibroAllowed
                    viewModelVibroAllowed = viewModel.getVibroAllowed();
                }
                updateLiveDataRegistration(1, viewModelVibroAllowed);


                if (viewModelVibroAllowed != null) {
                    // read viewModel.vibroAllowed.getValue()
                    viewModelVibroAllowedGetValue = viewModelVibroAllowed.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A LiveData with no value yet passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationRingtone, viewModelRingtoneNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listener is attached only on full invalidation and then stays.
            this.vibroLayout.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox maps a null Boolean to false, so the switch shows unchecked until
            // vibroAllowed has a value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibroSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModelVibroAllowedGetValue));
        }
    }
    /**
     * sourceId is not checked because vibroLayout's listener is the only one that calls here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onVibroAllowedClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ringtoneName
        flag 1 (0x2L): viewModel.vibroAllowed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
