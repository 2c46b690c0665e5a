/*
 * Exposes the date, image, read-mark and title views of a news row as typed fields and holds the
 * ItemNewsFullInfo being shown. The subclass receives the mapped views through this constructor
 * and implements setItem, which is what writes mItem; getItem only reads it back. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_news_item. Overloads that take no component use DataBindingUtil's default one.
 */
package ru.bravania.app.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import ru.bravania.app.feature.news.R;
import ru.bravania.app.feature.news.model.ItemNewsFullInfo;

/**
 * Binding for adapter_news_item: one news row with its preview, title, date and unread mark. The item is the only variable.
 */
public abstract class AdapterNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView newsDate;

  @NonNull
  public final SimpleDraweeView newsImage;

  /**
   * This field is typed as a plain View, so callers can reach only generic View properties such as
   * visibility or background.
   */
  @NonNull
  public final View newsReadIndicator;

  @NonNull
  public final AppCompatTextView newsTitle;

  /**
   * The subclass's setItem fills this field. It stays null until an item is set, and getItem then
   * returns null.
   */
  @Bindable
  protected ItemNewsFullInfo mItem;

  protected AdapterNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView newsDate,
      SimpleDraweeView newsImage,
      View newsReadIndicator,
      AppCompatTextView newsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsDate = newsDate;
    this.newsImage = newsImage;
    this.newsReadIndicator = newsReadIndicator;
    this.newsTitle = newsTitle;
  }

  public abstract void setItem(@Nullable ItemNewsFullInfo item);

  @Nullable
  public ItemNewsFullInfo getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null. When attachToRoot is true the row is added to root at once; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<AdapterNewsItemBinding>inflateInternal(inflater, R.layout.adapter_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no layout params from a parent.
    return ViewDataBinding.<AdapterNewsItemBinding>inflateInternal(inflater, R.layout.adapter_news_item, null, false, component);
  }

  public static AdapterNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from adapter_news_item, because the cast relies on the
    // lookup by that layout id.
    return (AdapterNewsItemBinding)bind(component, view, R.layout.adapter_news_item);
  }
}
