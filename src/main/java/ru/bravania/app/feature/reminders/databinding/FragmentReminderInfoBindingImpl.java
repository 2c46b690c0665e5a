/*
 * Binds the reminder info screen to a ReminderInfoViewModel. It observes the view model's reminder
 * LiveData and, on each change, fills the name, comment, notification and early-reminder views
 * from that single value. The comment view is hidden when the comment is empty. Changes set bits
 * in mDirtyFlags and request a rebind, and executeBindings applies them in one pass. A click on
 * the archive button is forwarded to the view model if one is set.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.reminders.R;

@SuppressWarnings("unchecked")
public class FragmentReminderInfoBindingImpl extends FragmentReminderInfoBinding implements ru.bravania.app.feature.reminders.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8–13 are found by view id. Slots 0–7 come from the views the layout marks for
        // binding, which gives 14 slots in total.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.notificationOptionHolder, 9);
        sViewsWithIds.put(R.id.notificationFlow, 10);
        sViewsWithIds.put(R.id.earlyReminderFlow, 11);
        sViewsWithIds.put(R.id.earlyReminderTitle, 12);
        sViewsWithIds.put(R.id.bottom_actions_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Text views for the reminder's comment and name, filled only by executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView commentView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameView;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback3;
    // property name list: viewModel.reminder
    // method name list: onArchiveReminderClick
    private long mDirtyFlags = -1L;

    public FragmentReminderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReminderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked field: the reminder LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.archiveButton.setTag(null);
        this.earlyReminderCondition.setTag(null);
        this.earlyReminderContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.commentView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.commentView.setTag(null);
        this.notificationCondition.setTag(null);
        this.notificationOption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask too, so a full rebind redraws every data view as well
                // as installing the archive click listener.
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
        // binding id of the viewModel variable
        if (7077889 == variableId) {
            setViewModel((ru.bravania.app.feature.reminders.info.ReminderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.reminders.info.ReminderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Makes the next pass read the reminder LiveData from the new model and observe it
            // instead of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReminder((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.info.model.ItemReminder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReminder(androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.info.model.ItemReminder> ViewModelReminder, int fieldId) {
        // LiveData reports a new value with fieldId 0. Any other id sets no bit and requests no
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
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReminderComments = null;
        int viewModelReminderCommentsIsEmptyViewModelReminderGONEViewInvisibleViewModelReminderIsEmptyViewModelReminderGONEViewInvisible = 0;
        java.lang.String viewModelReminderName = null;
        ru.bravania.app.feature.reminders.info.ReminderInfoViewModel viewModel = mViewModel;
        ru.bravania.app.feature.reminders.info.model.ItemReminder viewModelReminderGetValue = null;
        boolean viewModelReminderCommentsIsEmptyViewModelReminderisEmpty = false;

        // Any of the three bits re-reads the reminder and redraws every data view. All of them
        // come from the one value, so there is no finer split.
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.info.model.ItemReminder> viewModelReminder = null;
                if (viewModel != null) {
                    // read viewModel.reminder
                    viewModelReminder = viewModel.getReminder();
                }
                // Passing null drops the observer on a previous model's LiveData. A non-null one
                // is observed, and its changes return through onFieldChange.
                updateLiveDataRegistration(0, viewModelReminder);


                if (viewModelReminder != null) {
                    // read viewModel.reminder.getValue()
                    viewModelReminderGetValue = viewModelReminder.getValue();
                }


                // With no reminder value, the name and comment stay null, and the adapters below
                // receive null.
                if (viewModelReminderGetValue != null) {
                    // read viewModel.reminder.comment
                    viewModelReminderComments = viewModelReminderGetValue.getComment();
                    // read viewModel.reminder.name
                    viewModelReminderName = viewModelReminderGetValue.getName();
                }


                // Worked cases: comment "" gives isEmpty true, so commentView is GONE. Comment
                // "Oil" gives VISIBLE. A null comment or no reminder leaves isEmpty false, so the
                // view stays VISIBLE with null text.
                if (viewModelReminderComments != null) {
                    // read viewModel.reminder.comment.isEmpty()
                    viewModelReminderCommentsIsEmptyViewModelReminderisEmpty = viewModelReminderComments.isEmpty();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelReminderCommentsIsEmptyViewModelReminderisEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.reminder.comment.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelReminderCommentsIsEmptyViewModelReminderGONEViewInvisibleViewModelReminderIsEmptyViewModelReminderGONEViewInvisible = ((viewModelReminderCommentsIsEmptyViewModelReminderisEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Set only on a full rebind. The callback reads mViewModel at click time, so replacing the
        // model needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {

            this.archiveButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The ReminderInfoBindingKt helpers receive the whole reminder, which may be null.
            ru.bravania.app.feature.reminders.info.ReminderInfoBindingKt.setEarlyReminder(this.earlyReminderCondition, viewModelReminderGetValue);
            ru.bravania.app.feature.reminders.info.ReminderInfoBindingKt.setEarlyReminderVisibility(this.earlyReminderContainer, viewModelReminderGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelReminderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, viewModelReminderComments);

            this.commentView.setVisibility(viewModelReminderCommentsIsEmptyViewModelReminderGONEViewInvisibleViewModelReminderIsEmptyViewModelReminderGONEViewInvisible);
            ru.bravania.app.feature.reminders.info.ReminderInfoBindingKt.setReminderInfoNotificationText(this.notificationCondition, viewModelReminderGetValue);
            ru.bravania.app.feature.reminders.info.ReminderInfoBindingKt.setReminderInfoType(this.notificationOption, viewModelReminderGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.reminders.info.ReminderInfoViewModel viewModel = mViewModel;



        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onArchiveReminderClick();
        }
    }
}
