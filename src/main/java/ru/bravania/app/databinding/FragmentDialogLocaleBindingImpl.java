/*
 * Binds a LocaleViewModel to the locale dialog. It observes the model's locales LiveData, pushes
 * the current list into the RecyclerView through BindableAdapterKt.setRecyclerViewProperties, and
 * sends taps on accept to onAcceptClick. setViewModel, invalidateAll and the LiveData change hook
 * record what changed as bits in mDirtyFlags. executeBindings later takes and clears those bits
 * and updates only the affected views, re-registering the locales observer so it follows the
 * current model.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.generated.callback.OnClickListener;
import ru.bravania.app.ui.adapter.BindableAdapterKt;

public class FragmentDialogLocaleBindingImpl extends FragmentDialogLocaleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions, placed in the slots the constructor reads
        // them from: title in 3 and cancel in 4.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    /**
     * Bit 0x1 marks a changed locales value, 0x2 a new view model and 0x4 a full invalidation.
     * Starting with all bits set keeps work pending until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentDialogLocaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 recyclerView, 2 accept, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogLocaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.accept.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls under the 0x7 mask that
                // redoes every binding.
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
        // Only the view model variable, id 4, is recognised. Any other id changes nothing and
        // returns false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.locale.LocaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.locale.LocaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocales((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.locale.ItemLocale>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocales(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.locale.ItemLocale>> ViewModelLocales, int fieldId) {
        // Field id 0 means the LiveData value changed. Setting 0x1 and returning true makes the
        // next pass re-read the list.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen under one lock, so a change that arrives while views
            // update sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.locale.ItemLocale> androidxDatabindingViewDataBindingSafeUnboxViewModelLocalesGetValue = null;
        ru.bravania.app.locale.LocaleViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.locale.ItemLocale>> viewModelLocales = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locales
                    viewModelLocales = viewModel.getLocales();
                }
                updateLiveDataRegistration(0, viewModelLocales);


                if (viewModelLocales != null) {
                    // read viewModel.locales.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLocalesGetValue = viewModelLocales.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.accept.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is null when the view model, its LiveData or the LiveData value is null,
            // and it is passed on as is.
            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelLocalesGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.locale.LocaleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a tap before setViewModel, or after it is set
        // to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAcceptClick();
        }
    }
}
