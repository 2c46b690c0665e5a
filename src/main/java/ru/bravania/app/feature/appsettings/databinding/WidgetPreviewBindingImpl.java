/*
 * Drives the widget preview layout's command buttons from a WidgetSettingsViewModel. The views are
 * looked up once in the constructor and handed to the base class. Setting the view model, or a
 * change in its controlWithoutAuth LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the object lock and shows either the two
 * control buttons or the settings button, never both.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.appsettings.R;

public class WidgetPreviewBindingImpl extends WidgetPreviewBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 35 are taken here, and
        // slots 0 to 3 are left for the root and the three command buttons, which are found by tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetBackground, 4);
        sViewsWithIds.put(R.id.bleOnline, 5);
        sViewsWithIds.put(R.id.onlineStatus, 6);
        sViewsWithIds.put(R.id.deviceName, 7);
        sViewsWithIds.put(R.id.updateTime, 8);
        sViewsWithIds.put(R.id.updateButton, 9);
        sViewsWithIds.put(R.id.headerGuideline, 10);
        sViewsWithIds.put(R.id.telemetryLayout, 11);
        sViewsWithIds.put(R.id.rStartIcon, 12);
        sViewsWithIds.put(R.id.rStartValue, 13);
        sViewsWithIds.put(R.id.webastoIcon, 14);
        sViewsWithIds.put(R.id.webastoValue, 15);
        sViewsWithIds.put(R.id.vehicleLayout, 16);
        sViewsWithIds.put(R.id.vehicle, 17);
        sViewsWithIds.put(R.id.guard, 18);
        sViewsWithIds.put(R.id.statusLayout, 19);
        sViewsWithIds.put(R.id.statusHandsFree, 20);
        sViewsWithIds.put(R.id.statusKey, 21);
        sViewsWithIds.put(R.id.statusParking, 22);
        sViewsWithIds.put(R.id.statusNeutral, 23);
        sViewsWithIds.put(R.id.sim1BalanceLayout, 24);
        sViewsWithIds.put(R.id.sim1BalanceIcon, 25);
        sViewsWithIds.put(R.id.sim1BalanceValue, 26);
        sViewsWithIds.put(R.id.batteryLayout, 27);
        sViewsWithIds.put(R.id.batteryIcon, 28);
        sViewsWithIds.put(R.id.batteryValue, 29);
        sViewsWithIds.put(R.id.engineTempLayout, 30);
        sViewsWithIds.put(R.id.engineTempIcon, 31);
        sViewsWithIds.put(R.id.engineTempValue, 32);
        sViewsWithIds.put(R.id.footerGuideline, 33);
        sViewsWithIds.put(R.id.openAppButton, 34);
        sViewsWithIds.put(R.id.config_button, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WidgetPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the length of the bindings array, one past the highest slot, 35, used in the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private WidgetPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the controlWithoutAuth LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.GridLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // These views were matched by tag while mapping bindings, so their tags are cleared
        // afterwards and do not stay on the views.
        this.cmdFirstControl.setTag(null);
        this.cmdSecondControl.setTag(null);
        this.cmdSettingsControl.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit and schedules the first
        // bind, so the buttons get a visibility even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means the LiveData value changed, 0x2 means the view model was replaced
                // and 0x4 means full invalidation; any of them makes executeBindings recompute
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a change until executeBindings has taken
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel ViewModel) {
        // The field is written before the flag is raised so the scheduled executeBindings reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the same id that setVariable accepts for the view model.
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one observed, matching the count of 1 passed to the base
            // constructor.
            case 0 :
                return onChangeViewModelControlWithoutAuth((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlWithoutAuth(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelControlWithoutAuth, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole value changed, as LiveData reports. The bit is set
            // and true is returned so the base class schedules a rebind; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel viewModel = mViewModel;
        int viewModelControlWithoutAuthVar1View8View0 = 0;
        int viewModelControlWithoutAuthVar0View0View8 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelControlWithoutAuth = null;
        java.lang.Boolean viewModelControlWithoutAuthValue = null;

        // The mask 0x7 covers all three bits, so each kind of change leads to the same full
        // recomputation.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.controlWithoutAuth
                viewModelControlWithoutAuth = viewModel.getControlWithoutAuth();
            }
            // Re-registers slot 0 on the current model's LiveData, or drops the old observer when
            // there is no model, so a replaced view model stops driving this binding.
            updateLiveDataRegistration(0, viewModelControlWithoutAuth);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.controlWithoutAuth.getValue())
                viewModelControlWithoutAuthValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlWithoutAuth != null ? viewModelControlWithoutAuth.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlWithoutAuthValue)) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // safeUnbox turns a null Boolean into false. For example, a value of true gives
                // GONE here and VISIBLE below, while false, a null value or a missing view model
                // gives VISIBLE here and GONE below.
                viewModelControlWithoutAuthVar1View8View0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlWithoutAuthValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelControlWithoutAuthVar0View0View8 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlWithoutAuthValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two control buttons share one visibility and the settings button takes the
            // opposite one.
            this.cmdFirstControl.setVisibility(viewModelControlWithoutAuthVar0View0View8);
            this.cmdSecondControl.setVisibility(viewModelControlWithoutAuthVar0View0View8);
            this.cmdSettingsControl.setVisibility(viewModelControlWithoutAuthVar1View8View0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
