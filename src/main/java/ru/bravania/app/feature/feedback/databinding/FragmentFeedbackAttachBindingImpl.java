/*
 * Implements the attachment browser binding. Besides the view model it observes one LiveData
 * field, the view model's urls, so list updates rebind without another setViewModel. Dirty bits
 * are 0x1 when the urls change, 0x2 when the view model is replaced and 0x4 for a full invalidate.
 * executeBindings re-registers the LiveData at slot 0, reads its value, passes the list to
 * setRecyclerViewUrls and swaps visibility between attachmentList and the text view at slot 2.
 * Under ViewDataBinding's rules, LiveData changes reach onFieldChange only while the binding has a
 * lifecycle owner.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.feedback.R;

public class FragmentFeedbackAttachBindingImpl extends FragmentFeedbackAttachBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar has an id but appears in no expression, so it is found through this map at
        // slot 3.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentFeedbackAttachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the container root, 1 the list, 2 the text view and 3 the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackAttachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, reserving slot 0 for the urls LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.attachmentList.setTag(null);
        this.feedbackViewAttachContainer.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits and still passes the 0x7 test, so every
                // view is rewritten.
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
        // 7995395 matches the id that setViewModel reports through notifyPropertyChanged; any
        // other id returns false.
        if (7995395 == variableId) {
            setViewModel((ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch urls from the new view model and move the observer
            // onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7995395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the urls LiveData; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrls((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrls(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl>> ViewModelUrls, int fieldId) {
        switch (fieldId) {
            // LiveData reports changes with fieldId 0; raising 0x1 and returning true tells the
            // base class to schedule a rebind.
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a urls change during binding sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl>> viewModelUrls = null;
        java.util.List<ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl> viewModelUrlsGetValue = null;
        boolean viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23boolean = false;
        int viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23booleanViewVISIBLEViewGONE = 0;
        int viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23booleanViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.urls
                    viewModelUrls = viewModel.getUrls();
                }
                // This runs even when viewModelUrls is null, so replacing or clearing the view
                // model drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelUrls);


                // getValue returns the current list, which may be null before any value is set.
                if (viewModelUrls != null) {
                    // read viewModel.urls.getValue()
                    viewModelUrlsGetValue = viewModelUrls.getValue();
                }
            // read viewModel.urls.getValue()?.isEmpty() ?: false
            if (viewModelUrlsGetValue != null) {
                // A null list keeps the flag false, so the list is VISIBLE and the text view GONE;
                // a list with 0 items flips both.
                viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23boolean = viewModelUrlsGetValue.isEmpty();
            }
                // Bits 0x8 to 0x40 only record which branch was taken; the writes below test
                // nothing except 0x7.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23boolean) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }

                // read viewModel.urls.getValue()?.isEmpty() ?: false ? View.VISIBLE : View.GONE
                viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23booleanViewVISIBLEViewGONE = ((viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.urls.getValue()?.isEmpty() ?: false ? View.GONE : View.VISIBLE
                viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23booleanViewGONEViewVISIBLE = ((viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This receives null when there is no view model, no LiveData or no value yet.
            ru.bravania.app.feature.feedback.attachbrowser.ui.FeedbackAttachBrowserBindingKt.setRecyclerViewUrls(this.attachmentList, viewModelUrlsGetValue);
            this.attachmentList.setVisibility(viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23booleanViewGONEViewVISIBLE);
            // The text view always takes the opposite visibility to attachmentList: it is VISIBLE
            // only for an empty, non-null list.
            this.mboundView2.setVisibility(viewModelUrlsGetValueIsEmptyViewModelUrlsGetValueNull23booleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urls
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.urls.getValue()?.isEmpty() ?: false ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.urls.getValue()?.isEmpty() ?: false ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.urls.getValue()?.isEmpty() ?: false ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.urls.getValue()?.isEmpty() ?: false ? View.VISIBLE : View.GONE
    flag mapping end*/
}
