/*
 * Implements the autostart-duration dialog binding. It checks the radio button whose duration
 * equals the value of the view model's currentlySelectedDuration LiveData, and sends clicks on the
 * four option rows back to the view model. Each row gets an OnClickListener built with a source id
 * from 1 to 4, and all of them call _internalCallbackOnClick. That method reads mViewModel at
 * click time and calls the matching click method only when it is non-null. setViewModel and
 * observed LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * recomputes the checked states, and attaches the click listeners only on a full invalidation.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel;
import ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration;

public class FragmentDialogAutostartDurationBindingImpl extends FragmentDialogAutostartDurationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title, cancel and done views are found by id, at slots 9 to 11. Slots 0 to 8,
        // the root scroll view and the option rows and buttons, come from binding tags.
        sViewsWithIds.put(R.id.durationTitle, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.done, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback18;

    public FragmentDialogAutostartDurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDialogAutostartDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, tenMinutesLayout is slot 1 and its
        // button slot 2, while cancel is slot 10 and done slot 11.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[10]
            , (RadioButton) bindings[8]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (RadioButton) bindings[2]
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[6]
            , (LinearLayout) bindings[5]
            , (RadioButton) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.constantlyBtn.setTag(null);
        this.constantlyLayout.setTag(null);
        // The root ScrollView has no public field, so it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tenMinutesBtn.setTag(null);
        this.tenMinutesLayout.setTag(null);
        this.thirtyMinutesBtn.setTag(null);
        this.thirtyMinutesLayout.setTag(null);
        this.twentyMinutesBtn.setTag(null);
        this.twentyMinutesLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 4);
        // The listeners must be created before invalidateAll, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches click listeners, so they are set on a full
                // invalidation and not on each view model change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the one reported by setViewModel returns false. A value of the wrong
        // type with this id throws ClassCastException.
        if (8060958 == variableId) {
            setViewModel((SettingsAutostartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The next pass re-reads currentlySelectedDuration from the new instance and moves the
     * LiveData observer to it. The click listeners stay as they are, since they read mViewModel
     * when clicked.
     */
    public void setViewModel(@Nullable SettingsAutostartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the currentlySelectedDuration LiveData registered in
                // executeBindings, which is what the unchecked cast relies on.
                return onChangeViewModelCurrentlySelectedDuration((LiveData<ItemEngineRunDuration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentlySelectedDuration(LiveData<ItemEngineRunDuration> ViewModelCurrentlySelectedDuration, int fieldId) {
        // Only fieldId 0 sets the duration bit and returns true to trigger a rebind; any other id
        // is ignored.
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
        // Copying and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsAutostartViewModel viewModel = mViewModel;
        ItemEngineRunDuration viewModelCurrentlySelectedDurationGetValue = null;
        boolean viewModelCurrentlySelectedDuration20Minutes = false;
        boolean viewModelCurrentlySelectedDurationInfinite = false;
        boolean viewModelCurrentlySelectedDuration10Minutes = false;
        boolean viewModelCurrentlySelectedDuration30Minutes = false;
        LiveData<ItemEngineRunDuration> viewModelCurrentlySelectedDuration = null;

        // Any of the three bits recomputes all four checked states from one snapshot of the
        // LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentlySelectedDuration
                        viewModelCurrentlySelectedDuration = viewModel.getCurrentlySelectedDuration();
                    }
                    // Runs even with a null LiveData, so an observer left on a previous view model
                    // is removed.
                    updateLiveDataRegistration(0, viewModelCurrentlySelectedDuration);


                    if (viewModelCurrentlySelectedDuration != null) {
                        // read viewModel.currentlySelectedDuration.getValue()
                        viewModelCurrentlySelectedDurationGetValue = viewModelCurrentlySelectedDuration.getValue();
                    }


                    // read viewModel.currentlySelectedDuration.getValue() == ItemEngineRunDuration.MINUTES_20
                    viewModelCurrentlySelectedDuration20Minutes = (viewModelCurrentlySelectedDurationGetValue == ItemEngineRunDuration.MINUTES_20);
                    // read viewModel.currentlySelectedDuration.getValue() == ItemEngineRunDuration.INFINITE
                    viewModelCurrentlySelectedDurationInfinite = (viewModelCurrentlySelectedDurationGetValue == ItemEngineRunDuration.INFINITE);
                    // read viewModel.currentlySelectedDuration.getValue() == ItemEngineRunDuration.MINUTES_10
                    viewModelCurrentlySelectedDuration10Minutes = (viewModelCurrentlySelectedDurationGetValue == ItemEngineRunDuration.MINUTES_10);
                    // read viewModel.currentlySelectedDuration.getValue() == ItemEngineRunDuration.MINUTES_30
                    viewModelCurrentlySelectedDuration30Minutes = (viewModelCurrentlySelectedDurationGetValue == ItemEngineRunDuration.MINUTES_30);
        }

        // Values are compared by reference. A null value, or no view model, leaves all four
        // buttons unchecked. A value of MINUTES_20 makes only the twenty-minute comparison true,
        // so only twentyMinutesBtn is checked.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.constantlyBtn, viewModelCurrentlySelectedDurationInfinite);
            CompoundButtonBindingAdapter.setChecked(this.tenMinutesBtn, viewModelCurrentlySelectedDuration10Minutes);
            CompoundButtonBindingAdapter.setChecked(this.thirtyMinutesBtn, viewModelCurrentlySelectedDuration30Minutes);
            CompoundButtonBindingAdapter.setChecked(this.twentyMinutesBtn, viewModelCurrentlySelectedDuration20Minutes);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Row to callback: constantly uses id 4, ten minutes id 1, thirty minutes id 3 and
            // twenty minutes id 2.
            this.constantlyLayout.setOnClickListener(mCallback18);
            this.tenMinutesLayout.setOnClickListener(mCallback15);
            this.thirtyMinutesLayout.setOnClickListener(mCallback17);
            this.twentyMinutesLayout.setOnClickListener(mCallback16);
        }
    }
    /**
     * Dispatches a row click by source id. mViewModel is copied to a local first, so a concurrent
     * setViewModel cannot turn it null between the check and the call. A click before any view
     * model is set does nothing, and an unknown id falls through with no action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SettingsAutostartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The checked state this binding shows follows currentlySelectedDuration, so
                    // it changes only once the view model updates that LiveData.
                    viewModel.onTenMinutesClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                SettingsAutostartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTwentyMinutesClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                SettingsAutostartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onThirtyMinutesClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                SettingsAutostartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The constantly row calls onInfiniteMinutesClick, matching the INFINITE check
                    // that drives constantlyBtn.
                    viewModel.onInfiniteMinutesClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentlySelectedDuration
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
