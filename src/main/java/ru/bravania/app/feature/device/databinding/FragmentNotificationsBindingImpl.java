/*
 * Fills in the notifications binding: it watches two LiveData on the view model and feeds them to
 * the select button and the recycler view. setViewModel, invalidateAll and the LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes the bits under a lock
 * and updates only the views whose masks match. A click on selectBtn is routed through
 * _internalCallbackOnClick to the view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.settings.notifications.ItemNotification;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewModel;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 hold views that have an id but no bound expression. Slots 0 to 2 are
        // tagged views that carry bindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.notificationTypeTitle, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the single click callback, with source id 1, created once and attached on the first
     * full pass.
     */
    private final View.OnClickListener mCallback61;

    public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: three tagged views plus the two id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 (inSelectAllMode) and 1 (notifications), matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.Button) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.selectBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask tested later (0xd, 0xe and 0x8), so this assignment
                // forces a full pass.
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
        // Accepts only id 8060958, the same id that setViewModel announces; any other id returns
        // false.
        if (8060958 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd and 0xe but not in 0x8, so a new model rereads both
            // LiveData without re-attaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true schedules a rebind; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInSelectAllMode((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotifications((LiveData<java.util.List<ItemNotification>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInSelectAllMode(LiveData<java.lang.Boolean> ViewModelInSelectAllMode, int fieldId) {
        // A new inSelectAllMode value sets 0x1, which matches only mask 0xd, so only the button
        // text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(LiveData<java.util.List<ItemNotification>> ViewModelNotifications, int fieldId) {
        // Bit 0x2 matches only mask 0xe, so only the recycler view receives the new list.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ItemNotification> viewModelNotificationsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInSelectAllMode = null;
        // getValue below may replace this with null. safeUnbox at the button update turns null
        // into false, so a missing value shows the not-select-all text.
        java.lang.Boolean viewModelInSelectAllModeGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<ItemNotification>> viewModelNotifications = null;
        ru.bravania.app.feature.device.settings.notifications.NotificationsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inSelectAllMode
                            viewModelInSelectAllMode = viewModel.getInSelectAllMode();
                        }
                        // Runs even with a null model or LiveData, so the slot drops an observer
                        // held from a previous model.
                        updateLiveDataRegistration(0, viewModelInSelectAllMode);

                        if (viewModelInSelectAllMode != null) {
                            // read viewModel.inSelectAllMode.getValue()
                            viewModelInSelectAllModeGetValue = viewModelInSelectAllMode.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.notifications
                            viewModelNotifications = viewModel.getNotifications();
                        }
                        updateLiveDataRegistration(1, viewModelNotifications);

                        if (viewModelNotifications != null) {
                            // read viewModel.notifications.getValue()
                            viewModelNotificationsGetValue = viewModelNotifications.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list passed on is null when the model, the LiveData or its value is missing.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelNotificationsGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation, because it depends on no LiveData.
            this.selectBtn.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ru.bravania.app.feature.device.settings.notifications.NotificationsBindingKt.setSelectAllButtonText(this.selectBtn, androidx.databinding.ViewDataBinding.safeUnbox(viewModelInSelectAllModeGetValue));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.device.settings.notifications.NotificationsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectDeselectClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inSelectAllMode
        flag 1 (0x2L): viewModel.notifications
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
