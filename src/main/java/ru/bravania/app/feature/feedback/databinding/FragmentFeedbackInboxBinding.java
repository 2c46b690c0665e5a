/*
 * Declares the view fields and the view-model slot for the feedback inbox layout, along with
 * static factories that inflate or attach that layout. Each short overload fills in the default
 * binding component and delegates to a deprecated overload. That overload hands
 * R.layout.fragment_feedback_inbox to ViewDataBinding, which builds the binding for that layout.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewModel;

public abstract class FragmentFeedbackInboxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton logSettings;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton newIssue;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by the concrete binding's setViewModel and returned by getViewModel; it is null
     * until a model is set.
     */
    @Bindable
    protected FeedbackInboxViewModel mViewModel;

    /**
     * The subclass passes in the views it located and the number of observable slots it uses. The
     * view fields are final, so they stay fixed for the binding's life.
     */
    protected FragmentFeedbackInboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton logSettings
        , com.google.android.material.floatingactionbutton.FloatingActionButton newIssue
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logSettings = logSettings;
        this.newIssue = newIssue;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FeedbackInboxViewModel viewModel);

    @Nullable
    public FeedbackInboxViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToParent true the new view is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentFeedbackInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFeedbackInboxBinding>inflateInternal(inflater, R.layout.fragment_feedback_inbox, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentFeedbackInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the view is inflated detached and without layout
     * parameters from a parent.
     */
    @NonNull
    @Deprecated
    public static FragmentFeedbackInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFeedbackInboxBinding>inflateInternal(inflater, R.layout.fragment_feedback_inbox, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentFeedbackInboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackInboxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFeedbackInboxBinding)bind(bindingComponent, view, R.layout.fragment_feedback_inbox);
    }
}
