/*
 * Fills one news row from an ItemNewsFullInfo. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes a snapshot of the dirty bits and clears them. If
 * the item bit or the initial-bind bit 0x2 is set, it pushes the header, date, preview id and read
 * state into the four child views. The setter and the binding pass share mDirtyFlags, so every
 * read or write of it happens under the instance lock.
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
 * Binds one news row: header and date as text, the preview picture by the news id, and the unread mark shown only while the item is unread.
 */
public class AdapterNewsItemBindingImpl extends AdapterNewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings locates
        // every bound view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdapterNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root ConstraintLayout at index 0 and the four child views at 1 to 4,
        // in the order the super constructor expects them: date 3, image 1, read indicator 4,
        // title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes nothing, so only setItem or
        // invalidateAll can cause a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views were located through their binding tags; those tags are cleared once the
        // references are stored.
        this.newsDate.setTag(null);
        this.newsImage.setTag(null);
        this.newsReadIndicator.setTag(null);
        this.newsTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites the all-ones start value with just 0x2. That bit alone passes the 0x3
        // test in executeBindings, so the first pass runs even before any item is set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id leaves the binding untouched and returns false, which tells the
        // caller that this layout has no such variable.
        if (7733248 == variableId) {
            setItem((ru.bravania.app.feature.news.model.ItemNewsFullInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is accepted; the next pass then clears both texts, leaves the picture as it was
     * and shows the unread mark.
     */
    public void setItem(@Nullable ru.bravania.app.feature.news.model.ItemNewsFullInfo item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7733248);
        // The rebind is only requested here and runs later in executeBindings, so several changes
        // in a row can be handled by one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A setItem arriving during the
        // pass then sets a fresh bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.news.model.ItemNewsFullInfo item = mItem;
        // 0x3 is the item bit or the initial-bind bit; either one refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemHeader = null;
            java.lang.String itemDate = null;
            java.lang.String itemPreview = null;
            boolean itemIsRead = false;
            if (item != null) {
                itemHeader = item.getHeader();
                itemDate = item.getDate();
                // The id becomes text for the image adapter: an id of 42 is passed as "42".
                itemPreview = java.lang.String.valueOf(item.getId());
                itemIsRead = item.isRead();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitle, itemHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsDate, itemDate);
            // itemPreview is null only when item is null. The image call is then skipped, so a
            // reused row keeps the picture it showed before.
            if (itemPreview != null) {
                ru.bravania.app.feature.news.NewsBindingKt.setImagePreview(this.newsImage, itemPreview);
            }
            // A read item hides the mark with GONE, so it takes no space. An unread item, or no
            // item at all, shows it.
            this.newsReadIndicator.setVisibility(itemIsRead ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
