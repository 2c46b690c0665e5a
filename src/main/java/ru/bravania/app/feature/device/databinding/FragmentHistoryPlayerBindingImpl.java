/*
 * Binds a HistoryPlayerViewModel's eventDescription LiveData to the description text view. The
 * player view and the toolbar are only located and handed to the base class. setViewModel, a
 * LiveData update and invalidateAll each set a bit in mDirtyFlags under the object lock and ask
 * for a rebind. executeBindings then takes and clears the bits, moves the single LiveData observer
 * to the current view model's LiveData and writes the text.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Binding for fragment_history_player. Bit 0x1 marks a new eventDescription value, 0x2 a new
 * view model and 0x4 a full invalidation. The description (binding_1) shows the event description.
 */
public class FragmentHistoryPlayerBindingImpl extends FragmentHistoryPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // playerView and toolbar have no bound expressions, so they are found by id into slots 2
        // and 3. Slots 0 and 1 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHistoryPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the description, the player view and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the eventDescription LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The binding tags are cleared once the views have been mapped.
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes the description even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR, since 0x4 alone is inside the 0x7 mask and already
                // forces every binding to recompute.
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
        // Only the view model's variable id is handled. Other ids return false, and a null
        // variable clears the view model.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.history.player.HistoryPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.history.player.HistoryPlayerViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that the bit triggers sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEventDescription(androidx.lifecycle.LiveData<java.lang.String> value, int fieldId) {
        // fieldId 0 means the LiveData value changed. Returning true makes the base class schedule
        // a rebind.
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
        // Taking and clearing the flags together under the lock means a change made during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventDescription = null;
        java.lang.String viewModelEventDescriptionGetValue = null;
        ru.bravania.app.feature.device.history.player.HistoryPlayerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.eventDescription
                    viewModelEventDescription = viewModel.getEventDescription();
                }
                // Called even with a null LiveData, so removing or replacing the view model stops
                // observation of the old one.
                updateLiveDataRegistration(0, viewModelEventDescription);
                if (viewModelEventDescription != null) {
                    // read viewModel.eventDescription.getValue()
                    viewModelEventDescriptionGetValue = viewModelEventDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no view model, no LiveData or no value yet. Any of the
            // three bits leads here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelEventDescriptionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
