/*
 * Binds the full news screen to a NewsFullInfoViewModel. The constructor picks the views out of a
 * mapped array, attaches the included image layout as a child binding and marks everything dirty.
 * Setting the view model, or a change reported through onFieldChange by one of the three observed
 * objects, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock and writes only the views whose masks match, then passes the model to
 * the child and binds it. A click on learn-more goes through mCallback1 to
 * _internalCallbackOnClick, which calls the model.
 */
package ru.bravania.app.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.news.R;
import ru.bravania.app.feature.news.generated.callback.OnClickListener;

public class FragmentNewsFullInfoBindingImpl extends FragmentNewsFullInfoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots, indices 0 to 9 of the array the constructor unpacks; the included
        // image layout sits inside the view at slot 1 and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_news_image"},
            new int[] {7},
            new int[] {R.layout.layout_news_image});
        // Views found by id rather than by tag: the toolbar goes to slot 8 and the news info
        // layout to slot 9, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.news_info_layout, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree and fills a 10-element array using sIncludes and
     * sViewsWithIds, and the private constructor then casts its entries.
     */
    public FragmentNewsFullInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFullInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (ru.bravania.app.feature.news.databinding.LayoutNewsImageBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.buttonContainer.setTag(null);
        this.learnMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newsDate.setTag(null);
        this.newsDescription.setTag(null);
        // Registers the included image binding as a child of this binding.
        setContainedBinding(this.newsImage);
        this.newsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with flag 0x10 and invalidates the
        // child, so the first pass runs every block of executeBindings.
        invalidateAll();
    }

    /**
     * Overwriting rather than ORing is enough because 0x10 is part of every mask checked in
     * executeBindings; the child is invalidated too, so its image is bound again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        newsImage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or if the included image binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newsImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the view model id; for any other id nothing is stored and false is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7733249 is the id of the viewModel variable
        if (7733249 == variableId) {
            setViewModel((ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is in every mask of executeBindings except the listener one, so a new model, or
     * null, refreshes the texts, the button visibility and the child's model.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7733249);
        super.requestRebind();
    }
    /**
     * The child gets the same owner, so the LiveData it observes follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newsImage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included image binding, 1 the newsItem LiveData and 2 the newsContent
     * LiveData, as registered in the constructor and executeBindings; an unknown id returns false
     * and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsImage((ru.bravania.app.feature.news.databinding.LayoutNewsImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNewsItem((androidx.lifecycle.LiveData<ru.bravania.app.feature.news.model.ItemNewsFullInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelNewsContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsImage(ru.bravania.app.feature.news.databinding.LayoutNewsImageBinding NewsImage, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A newsItem change sets flag 0x2, which the 0x1a mask picks up to refresh the title, the date
     * and the button visibility.
     */
    private boolean onChangeViewModelNewsItem(androidx.lifecycle.LiveData<ru.bravania.app.feature.news.model.ItemNewsFullInfo> ViewModelNewsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A newsContent change sets flag 0x4, which the 0x1c mask picks up to refresh the description.
     */
    private boolean onChangeViewModelNewsContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelNewsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under the lock the setters use, so a bit set while the
        // pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewsItemHeader = null;
        java.lang.String viewModelNewsItemReference = null;
        java.lang.String viewModelNewsItemDate = null;
        java.lang.String viewModelNewsContent = null;
        // The model is read once into a local, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel viewModel = mViewModel;
        ru.bravania.app.feature.news.model.ItemNewsFullInfo viewModelNewsItemValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.news.model.ItemNewsFullInfo> viewModelNewsItem = null;
        boolean androidUtilPatternsWEBURLMatcherViewModelNewsItemReferenceMatches = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewsContent1 = null;
        int viewModelNewsItemReferenceViewGONEViewModelNewsItemReferenceViewVISIBLE = 0;

        // 0x1a is flags 0x2 (newsItem), 0x8 (viewModel) and 0x10 (invalidateAll); any of them
        // makes the news item be read again.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.newsItem
                    viewModelNewsItem = viewModel.getNewsItem();
                }
                // Re-registers local field 1 on whatever LiveData the model returns now, so later
                // value changes reach onChangeViewModelNewsItem.
                updateLiveDataRegistration(1, viewModelNewsItem);


                // read viewModel.newsItem.value
                viewModelNewsItemValue = viewModelNewsItem != null ? viewModelNewsItem.getValue() : null;

                // With no model, no LiveData or no value yet, header, date and reference stay
                // null, so both texts are cleared and the button is hidden.
                if (viewModelNewsItemValue != null) {
                    // read viewModel.newsItem.value.header
                    viewModelNewsItemHeader = viewModelNewsItemValue.getHeader();
                    // read viewModel.newsItem.value.date
                    viewModelNewsItemDate = viewModelNewsItemValue.getDate();
                    // read viewModel.newsItem.value.reference
                    viewModelNewsItemReference = viewModelNewsItemValue.getReference();
                }


                // Only a reference matched in full by Patterns.WEB_URL gives VISIBLE; a null or
                // non-matching reference leaves the match false and gives GONE, which takes the
                // container out of the layout.
                if (viewModelNewsItemReference != null) {
                    // read android.util.Patterns.WEB_URL.matcher(viewModel.newsItem.value.reference)
                    androidUtilPatternsWEBURLMatcherViewModelNewsItemReferenceMatches = android.util.Patterns.WEB_URL.matcher(viewModelNewsItemReference).matches();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidUtilPatternsWEBURLMatcherViewModelNewsItemReferenceMatches) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read android.util.Patterns.WEB_URL.matcher(viewModel.newsItem.value.reference).matches() ? View.VISIBLE : View.GONE
                viewModelNewsItemReferenceViewGONEViewModelNewsItemReferenceViewVISIBLE = androidUtilPatternsWEBURLMatcherViewModelNewsItemReferenceMatches ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x1c is flags 0x4 (newsContent), 0x8 and 0x10; the content LiveData is re-registered
        // under local field 2 in the same way.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.newsContent
                    viewModelNewsContent1 = viewModel.getNewsContent();
                }
                updateLiveDataRegistration(2, viewModelNewsContent1);


                // read viewModel.newsContent.value
                viewModelNewsContent = viewModelNewsContent1 != null ? viewModelNewsContent1.getValue() : null;
        }
        // Views are written only after all values are read, under the same 0x1a mask, so title,
        // date and button visibility change together.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.buttonContainer.setVisibility(viewModelNewsItemReferenceViewGONEViewModelNewsItemReferenceViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsDate, viewModelNewsItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitle, viewModelNewsItemHeader);
        }
        // Only flag 0x10 gates this, so the listener is set on the first pass and after each
        // invalidateAll but not on a model change; the click handler reads the current model when
        // the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.learnMore.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsDescription, viewModelNewsContent);
        }
        // 0x18 is flags 0x8 and 0x10: the child gets the model only when it changes or on a full
        // invalidate, not on newsItem or newsContent changes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.newsImage.setViewModel(viewModel);
        }
        // Runs the child's pending bindings inside this pass, so the image updates in the same
        // pass as the texts.
        executeBindingsOn(newsImage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, a click on learn-more does nothing; sourceId is not checked because
        // mCallback1 is the only listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLearnMoreEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsImage
        flag 1 (0x2L): viewModel.newsItem
        flag 2 (0x4L): viewModel.newsContent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): android.util.Patterns.WEB_URL.matcher(viewModel.newsItem.value.reference).matches() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): android.util.Patterns.WEB_URL.matcher(viewModel.newsItem.value.reference).matches() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
