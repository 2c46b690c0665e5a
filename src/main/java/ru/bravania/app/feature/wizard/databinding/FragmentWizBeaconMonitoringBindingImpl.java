/*
 * Keeps the monitoring screen's first text view in step with the view model's beaconMonitoringText
 * LiveData. setViewModel, invalidateAll and emissions from that LiveData each set a dirty bit and
 * request a rebind. executeBindings then reads the view model's LiveData again, re-registers its
 * observer in slot 0, and passes the current value to setBindingMonitoringText. Every bit leads to
 * the same work, so one 0x7 mask covers all cases.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizBeaconMonitoringBindingImpl extends FragmentWizBeaconMonitoringBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // textView2 carries no expression and is found by id at index 2; textView at index 1 is
        // found through its binding tag.
        sViewsWithIds.put(R.id.textView2, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentWizBeaconMonitoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ScrollView, textView and textView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconMonitoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the beaconMonitoringText LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so a full invalidation refreshes the text.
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
        // Accepts only this variable id; others return false and change nothing.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData from the new view model; with null,
            // the text view receives a null value and observation stops.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeaconMonitoringText((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model.BeaconMonitoringText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeaconMonitoringText(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model.BeaconMonitoringText> ViewModelBeaconMonitoringText, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value; the true result signals a
        // rebind.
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
        // Flags are taken and reset together under the lock, so changes during the pass queue
        // another rebind instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewModel ViewModel = mViewModel;
        ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model.BeaconMonitoringText ViewModelBeaconMonitoringTextGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model.BeaconMonitoringText> ViewModelBeaconMonitoringText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.beaconMonitoringText
                    ViewModelBeaconMonitoringText = ViewModel.getBeaconMonitoringText();
                }
                // Replaces the slot 0 observer with one on the current LiveData, or removes it
                // when null, so a swapped view model stops feeding the old source.
                updateLiveDataRegistration(0, ViewModelBeaconMonitoringText);


                if (ViewModelBeaconMonitoringText != null) {
                    // read ViewModel.beaconMonitoringText.getValue()
                    ViewModelBeaconMonitoringTextGetValue = ViewModelBeaconMonitoringText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called with null when the view model, its LiveData or the LiveData value is null.
            ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringBindingKt.setBindingMonitoringText(this.textView, ViewModelBeaconMonitoringTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.beaconMonitoringText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
