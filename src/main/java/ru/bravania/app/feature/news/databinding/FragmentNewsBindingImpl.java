/*
 * Keeps the news RecyclerView in step with the view model's newsList LiveData. setViewModel sets
 * dirty bit 0x2 and requests a rebind. executeBindings reads viewModel.getNewsList(), registers it
 * as observed slot 0 and hands its current value to NewsBindingKt.setRecyclerViewNews. When that
 * LiveData later changes, onFieldChange sets bit 0x1, which runs the same path again. Setters, the
 * observer callback and the binding pass share the dirty bits and touch them only under the
 * instance lock.
 */
package ru.bravania.app.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.news.R;

/**
 * Binds the news list: the list follows viewModel.newsList through NewsBindingKt.setRecyclerViewNews.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The empty placeholder and the toolbar have no bound values, so they are found by their
        // ids and placed in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_empty, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root at 0, the list at 1, the empty placeholder at 2 and the toolbar
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed newsList LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Only the list and the root had binding tags to clear; the other two views were found by
        // id.
        this.newsRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit. It passes the 0x7 test, so the first pass runs even
                // with no view model.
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
        // Only the view-model variable id is accepted; any other id returns false and changes
        // nothing.
        if (7733249 == variableId) {
            setViewModel((ru.bravania.app.feature.news.newslist.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping models sets bit 0x2. The next pass then registers slot 0 against the new model's
     * LiveData in place of the old one.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.news.newslist.NewsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7733249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, so every other slot reports no change.
            case 0 :
                return onChangeViewModelNewsList((androidx.lifecycle.MutableLiveData<java.util.List<ru.bravania.app.feature.news.model.ItemNews>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewsList(androidx.lifecycle.MutableLiveData<java.util.List<ru.bravania.app.feature.news.model.ItemNews>> viewModelNewsList, int fieldId) {
        // Only fieldId 0 marks the list dirty and asks for a rebind. Any other id returns false
        // and is ignored.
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
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass triggers a further pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.news.newslist.NewsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<ru.bravania.app.feature.news.model.ItemNews>> viewModelNewsList = null;
        java.util.List<ru.bravania.app.feature.news.model.ItemNews> viewModelNewsListValue = null;

        // 0x7 covers the list, view-model and initial bits, so any of them re-reads the LiveData
        // and refreshes its registration.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelNewsList = viewModel.getNewsList();
            }
            // This runs even when viewModelNewsList is null, for example after setViewModel(null),
            // so slot 0 stops observing the old LiveData.
            updateLiveDataRegistration(0, viewModelNewsList);
            if (viewModelNewsList != null) {
                // The value can still be null if the LiveData has not been given a list yet.
                viewModelNewsListValue = viewModelNewsList.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same mask as the read above. On the first pass with no view model it
            // receives null.
            ru.bravania.app.feature.news.NewsBindingKt.setRecyclerViewNews(this.newsRv, viewModelNewsListValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNewsList()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
