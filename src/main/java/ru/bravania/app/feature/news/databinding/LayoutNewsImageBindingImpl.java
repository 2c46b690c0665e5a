/*
 * Binds one image view to the newsPic LiveData of a NewsFullInfoViewModel. setViewModel and
 * changes of that LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes the bits under the lock, re-registers the observer on the model's current newsPic LiveData
 * and passes its value, possibly null, to NewsBindingKt.setImage. Any of the three bits leads to
 * the same refresh, since only one view is bound.
 */
package ru.bravania.app.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutNewsImageBindingImpl extends LayoutNewsImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutNewsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the image view is the layout's root and sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutNewsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: index 0 is the newsPic LiveData, handled by
        // onChangeViewModelNewsPic.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        this.newsImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass reads the model and
        // binds the image.
        invalidateAll();
    }

    /**
     * Overwriting with 0x4 is enough because every check in executeBindings uses mask 0x7, which
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Sets flag 0x2, so the next pass reads newsPic from the new model; a null model gives
     * setImage a null value.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7733249);
        super.requestRebind();
    }

    /**
     * Local field 0 is the newsPic LiveData registered in executeBindings; any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsPic((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A new value sets flag 0x1; returning true requests a rebind.
     */
    private boolean onChangeViewModelNewsPic(androidx.lifecycle.LiveData<java.lang.String> ViewModelNewsPic, int fieldId) {
        // field id 0 stands for a change of the whole object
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
        // The copy and the clear share the lock the setters use, so a bit set during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewsPic = null;
        // The model is read once into a local, so the pass works on one instance.
        ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewsPic1 = null;

        // 0x7 covers flags 0x1 (newsPic), 0x2 (viewModel) and 0x4 (invalidateAll).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newsPic
                    viewModelNewsPic1 = viewModel.getNewsPic();
                }
                // Moves local field 0's observer to the LiveData the model returns now; with no
                // model the argument is null.
                updateLiveDataRegistration(0, viewModelNewsPic1);


                // read viewModel.newsPic.value
                viewModelNewsPic = viewModelNewsPic1 != null ? viewModelNewsPic1.getValue() : null;
        }
        // Runs after all reads; setImage receives null when there is no model, no LiveData or no
        // value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            ru.bravania.app.feature.news.NewsBindingKt.setImage(this.newsImage, viewModelNewsPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsPic
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
