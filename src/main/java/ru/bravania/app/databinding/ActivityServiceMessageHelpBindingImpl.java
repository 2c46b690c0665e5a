/*
 * Keeps the service message help screen in step with ServiceMessageHelpViewModel. The fallback
 * channel layout and its extra text are visible only while the model's gsmCommandsAvailable
 * LiveData holds true, and clicks on that layout go to onFallbackChannelLayoutClick. setViewModel,
 * invalidateAll and the LiveData observer record changes as bits in mDirtyFlags while holding the
 * object's lock. requestRebind then schedules executeBindings, which takes and clears the bits and
 * updates only the views they affect. The LiveData is registered in slot 0 on every pass, so a new
 * value comes back through onFieldChange and triggers another pass.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.generated.callback.OnClickListener;

public class ActivityServiceMessageHelpBindingImpl extends ActivityServiceMessageHelpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indices in the bindings array that mapBindings fills. Indices 0 to 2
        // (the root, fallbackChannelDescriptionTextText and fallbackChannelLayout) are not listed
        // because they are found through their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.headerImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.deviceDescriptionText, 6);
        sViewsWithIds.put(R.id.fallbackChannelIcon, 7);
        sViewsWithIds.put(R.id.fallbackChannelTitleText, 8);
        sViewsWithIds.put(R.id.fallbackChannelDescriptionText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * 10 is the size of the bindings array, indices 0 to 9, one for each view the layout exposes.
     */
    public ActivityServiceMessageHelpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityServiceMessageHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the gsmCommandsAvailable LiveData. Each array index
        // goes to the matching constructor parameter, for example index 1 to
        // fallbackChannelDescriptionTextText and index 2 to fallbackChannelLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.fallbackChannelDescriptionTextText.setTag(null);
        this.fallbackChannelLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // The click listener with source id 1 sends clicks into _internalCallbackOnClick.
        // invalidateAll sets the flag that makes the first pass attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for a full rebind. It both attaches the click listener and
                // passes the 0x7 mask, so visibility is computed as well. Assigning the flag
                // instead of OR-ing it is enough, because this one bit covers all the work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for viewModel. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.servicemessage.ServiceMessageHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.servicemessage.ServiceMessageHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so a new model moves the LiveData registration and
            // recomputes visibility on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the gsmCommandsAvailable LiveData registered in executeBindings, so
                // only its value changes arrive here.
                return onChangeViewModelGsmCommandsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGsmCommandsAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGsmCommandsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base class that this change needs a rebind.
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
            // Copying and clearing the flags under the lock means changes that arrive during the
            // pass set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false. For example, with no model the LiveData stays null, the value stays
        // false, and both views end up GONE. safeUnbox also turns a LiveData that has no value yet
        // (null) into false.
        java.lang.Boolean viewModelGsmCommandsAvailableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGsmCommandsAvailable = null;
        ru.bravania.app.servicemessage.ServiceMessageHelpViewModel viewModel = mViewModel;
        int viewModelGsmCommandsAvailableViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gsmCommandsAvailable
                    viewModelGsmCommandsAvailable = viewModel.getGsmCommandsAvailable();
                }
                // Registering on every pass swaps the observer to the current model's LiveData.
                // Passing null drops any earlier observer.
                updateLiveDataRegistration(0, viewModelGsmCommandsAvailable);


                if (viewModelGsmCommandsAvailable != null) {
                    // read viewModel.gsmCommandsAvailable.getValue()
                    viewModelGsmCommandsAvailableGetValue = viewModelGsmCommandsAvailable.getValue();
                }


                // read safeUnbox(viewModel.gsmCommandsAvailable.getValue())
                viewModelGsmCommandsAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGsmCommandsAvailableGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGsmCommandsAvailableGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.gsmCommandsAvailable.getValue()) ? View.VISIBLE : View.GONE
                viewModelGsmCommandsAvailableViewGONEViewVISIBLE = ((viewModelGsmCommandsAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views get the same value, so the extra description text hides along with the
        // layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.fallbackChannelDescriptionTextText.setVisibility(viewModelGsmCommandsAvailableViewGONEViewVISIBLE);
            this.fallbackChannelLayout.setVisibility(viewModelGsmCommandsAvailableViewGONEViewVISIBLE);
        }
        // The listener is attached only on a full rebind. It does not need to be attached again
        // when the model changes, because it reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fallbackChannelLayout.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the model at click time; with no model set, the click is ignored. sourceId is not
        // checked because this layout has a single callback.
        ru.bravania.app.servicemessage.ServiceMessageHelpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFallbackChannelLayoutClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gsmCommandsAvailable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.gsmCommandsAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.gsmCommandsAvailable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
