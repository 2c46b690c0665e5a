/*
 * Shows settings rows in a ListView backed by an inner adapter, with optional empty and progress
 * views taken from its layout. Callers create item objects (categories, dividers, and plain,
 * checkbox and switch preferences) and add them to the adapter. The adapter keeps visible items
 * sorted by creation index and parks hidden ones in a second list. Row views are recycled through
 * view holders chosen by a per-position view type, and every bind overwrites all fields. Item
 * indexes come from the fragment's counter, which is why the item classes are inner, non-static
 * classes; subclasses must supply onItemClick.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.bravania.app.feature.xmlsettings.R;

/**
 * Фрагмент для отображения PreferenceItem
 */
@SuppressWarnings("deprecation")
public abstract class PreferenceFragment extends Fragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private final static String EXTRA_POSITION = "ru.bravania.app.feature.xmlsettings.extra.POSITION";

    private final static String EXTRA_LIST_TOP = "ru.bravania.app.feature.xmlsettings.extra.LIST_TOP";

    private TextView emptyView;

    private ListView listView;

    private TextView progressTextView;

    private View progressView;

    private PreferenceAdapter adapter;

    /**
     * Source of creation-order indexes: each BaseItem takes the current value and increments it.
     * It is never reset, so indexes keep growing across clear() and view recreation.
     */
    private int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.preference_list_fragment_material, container, false);

        listView = v.findViewById(android.R.id.list);
        emptyView = v.findViewById(android.R.id.empty);
        // A new adapter is made every time the view is created, so items added to an earlier
        // adapter do not appear in the new view and must be added again.
        adapter = new PreferenceAdapter();
        listView.setAdapter(adapter);
        // The fragment handles row clicks itself; onItemClick is left to subclasses, since this
        // abstract class does not implement it.
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        progressView = v.findViewById(android.R.id.progress);
        progressTextView = v.findViewById(android.R.id.secondaryProgress);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Показает прогресс с сообщением
     */
    public void showProgress(String message) {
        // The progress views exist only after onCreateView. Before that, or if the layout has no
        // such view, the call does nothing.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        if (progressTextView != null) {
            progressTextView.setText(message);
        }
    }

    /**
     * Показывает прогресс с сообщением
     */
    public void showProgress(@StringRes int messageId) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        if (progressTextView != null) {
            progressTextView.setText(messageId);
        }
    }

    /**
     * Показывает прогресс без сообщения
     */
    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        if (progressTextView != null) {
            // Clearing the text stops a message from an earlier showProgress call from
            // reappearing.
            progressTextView.setText(null);
        }
    }

    /**
     * Скрывает прогресс
     */
    public void hideProgress() {
        // Only the container is hidden; its text stays until the next showProgress overwrites it.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    public ListView getListView() {
        return listView;
    }

    public PreferenceAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed, so no long-click action happens here.
        return false;
    }

    /**
     * Holds the title view of a category row, so the lookup happens once per inflated view instead
     * of on every bind.
     */
    private class CategoryViewHolder {
        private TextView title;

        private CategoryViewHolder(View contentView) {
            title = contentView.findViewById(android.R.id.title);
        }
    }

    /**
     * Caches the subviews of a preference row; the compound subclasses also put a button into
     * widgetFrame.
     */
    private class PreferenceViewHolder {
        protected static final int COLOR_MODIFIED = 0x40daaa79;
        protected View contentView;
        protected ViewGroup rootFrame;
        protected ViewGroup iconFrame;
        protected ImageView icon;
        protected ViewGroup bodyFrame;
        protected ViewGroup widgetFrame;
        protected AppCompatTextView title;
        protected AppCompatTextView summary;

        public PreferenceViewHolder(View contentView) {
            this.contentView = contentView;
            rootFrame = contentView.findViewById(R.id.root_frame);
            iconFrame = contentView.findViewById(R.id.icon_frame);
            icon = contentView.findViewById(R.id.icon);
            bodyFrame = contentView.findViewById(R.id.body_frame);
            title = contentView.findViewById(R.id.title);
            summary = contentView.findViewById(R.id.summary);
            widgetFrame = contentView.findViewById(R.id.widget_frame);
        }

        /**
         * Every branch sets a value because a recycled row view still carries the previous item's
         * title, summary, icon and background.
         */
        protected void apply(@NonNull PreferenceItem item) {
            if (item.title != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(item.title);
                title.setEnabled(item.isEnabled());
            } else {
                title.setVisibility(View.GONE);
            }

            // The summary's enabled state is set even when the summary is hidden, while the
            // title's is set only when the title is shown.
            summary.setEnabled(item.isEnabled());

            if (item.summary != null) {
                summary.setVisibility(View.VISIBLE);
                summary.setText(item.summary);
            } else {
                summary.setVisibility(View.GONE);
            }

            // A zero icon id means no icon, and the whole icon frame is collapsed.
            if (item.iconId != 0){
                iconFrame.setVisibility(View.VISIBLE);
                icon.setImageResource(item.iconId);
            } else {
                iconFrame.setVisibility(View.GONE);
            }

            // Modified items get a tinted background. Other items have the background removed with
            // a null drawable, so a tint from a recycled row does not linger.
            if (item.modified) {
                rootFrame.setBackgroundColor(COLOR_MODIFIED);
            } else {
                rootFrame.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Binds the checked and enabled state of the button that the subclass constructor creates.
     */
    private abstract class CompoundPreferenceViewHolder extends PreferenceViewHolder {
        protected CompoundButton compoundButton;

        private CompoundPreferenceViewHolder(View contentView) {
            super(contentView);
        }

        @Override
        protected void apply(@NonNull PreferenceItem item) {
            super.apply(item);

            // The cast holds because createHolder builds these holders only for the checkbox and
            // switch types, whose items are CompoundPreferenceItem subclasses.
            CompoundPreferenceItem cpi = (CompoundPreferenceItem) item;
            compoundButton.setChecked(cpi.checked);
            compoundButton.setEnabled(item.isEnabled());
        }
    }

    private class CheckBoxPreferenceViewHolder extends CompoundPreferenceViewHolder {
        private CheckBoxPreferenceViewHolder(View contentView) {
            super(contentView);
            // The widget is inflated without attaching it and then added by hand, once per new row
            // view; recycled rows reuse it through the holder.
            compoundButton = (CompoundButton) LayoutInflater.from(contentView.getContext())
                    .inflate(R.layout.preference_widget_checkbox, widgetFrame, false);
            widgetFrame.addView(compoundButton);
        }
    }

    private class SwitchPreferenceViewHolder extends CompoundPreferenceViewHolder {

        public SwitchPreferenceViewHolder(View contentView) {
            super(contentView);
            // Same pattern as the checkbox holder, using the switch widget layout.
            compoundButton = (CompoundButton) LayoutInflater.from(contentView.getContext())
                    .inflate(R.layout.preference_widget_switch, widgetFrame, false);
            widgetFrame.addView(compoundButton);
        }
    }

    /**
     * Интерфейс для свойств настроек
     */
    public interface Item extends Comparable<Item> {

        /**
         * Items must be Comparable because the adapter sorts its visible list with
         * Collections.sort. getKey is what findItem matches against.
         */
        String getKey();

        boolean isEnabled();

        boolean isVisible();

        int getIndex();
    }

    /**
     * Делает возможность сортировать Item-ы по индексу
     */
    public abstract class BaseItem implements Item {
        /**
         * The initializer runs at construction, so the index reflects the order items are created,
         * not the order they are added; an item created first but added last still sorts ahead.
         */
        protected int index = counter++;

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public int compareTo(@NonNull Item another) {
            int index = this.index;
            int anotherIndex = another.getIndex();

            // Uses an explicit three-way comparison instead of subtraction, which could overflow
            // for distant indexes. For example, 3 against 5 gives -1, so the third item created
            // sorts before the fifth.
            return index < anotherIndex ? -1 : (index == anotherIndex ? 0 : 1);
        }
    }

    /**
     * Separator row between preferences. It is disabled, so the ListView does not let it be
     * clicked, and it is always visible.
     */
    public class PreferenceDivider extends BaseItem {

        @Override
        public String getKey() {
            return "";
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }

    /**
     * Separator row between categories, drawn with its own layout; it is likewise disabled and
     * always visible.
     */
    public class CategoryDivider extends BaseItem {

        @Override
        public String getKey() {
            return "";
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }

    /**
     * Generic preference row. The setters only change fields: nothing is redrawn until the adapter
     * is notified, and a change to visible takes effect only through notifyVisibilityChanged.
     */
    public class PreferenceItem extends BaseItem {
        protected String key;
        protected String title;
        protected String summary;
        protected boolean visible = true;
        protected boolean enabled = true;
        protected boolean modified;
        protected int iconId;
        /**
         * Touch listener set on the row's body frame at each bind.
         */
        protected View.OnTouchListener onClickAction;

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setModified(boolean modified) {
            this.modified = modified;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        public void setIcon(@DrawableRes int iconId) {
            this.iconId = iconId;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }
    }

    /**
     * Adds a checked flag that the compound view holder copies into its button.
     */
    public abstract class CompoundPreferenceItem extends PreferenceItem {
        protected boolean checked;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * The adapter picks the switch or checkbox row type purely by an instanceof check on these
     * classes.
     */
    public class SwitchPreferenceItem extends CompoundPreferenceItem {

    }

    public class CheckboxPreferenceItem extends CompoundPreferenceItem {

    }

    /**
     * Header row. getCategoryView reads its title directly, and it is never enabled, so selecting
     * it does nothing.
     */
    public class CategoryItem extends BaseItem {
        private String key;
        private String title;

        public CategoryItem(String key, String title) {
            this.key = key;
            this.title = title;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }

    /**
     * Адаптер для отображения настроек
     */
    protected class PreferenceAdapter extends BaseAdapter {
        /**
         * Row view types. Recycling relies on them: a convertView passed to getView always comes
         * from a row of the same type, so the holder casts hold.
         */
        private static final int TYPE_ITEM_CATEGORY_DIVIDER = 0;
        private static final int TYPE_ITEM_PREFERENCE_DIVIDER = 1;
        private static final int TYPE_ITEM_CATEGORY = 2;
        private static final int TYPE_ITEM_PREFERENCE = 3;
        private static final int TYPE_ITEM_PREFERENCE_CHECKBOX = 4;
        private static final int TYPE_ITEM_PREFERENCE_SWITCH = 5;
        /**
         * Must be greater than the largest type returned by getItemViewType; the highest one in
         * use is 5.
         */
        private static final int TYPE_COUNT = 8;

        /**
         * Visible items, re-sorted by index after every insertion; this is the list the ListView
         * shows.
         */
        private ArrayList<Item> items = new ArrayList<>();
        /**
         * Items added while invisible or later switched to invisible. They are neither shown nor
         * sorted, but findItem still searches them.
         */
        private ArrayList<Item> hiddenItems = new ArrayList<>();

        /**
         * Возвращает список отображаемых настроек
         */
        public List<Item> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions give null instead of throwing, and getItemViewType then falls
            // through to the category-divider type.
            if (items.size() == 0 || (position < 0) || position >= items.size()) return null;
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            Object o = getItem(position);
            // Order matters here. Checkbox and switch items are PreferenceItem subclasses, so they
            // must be tested before the plain PreferenceItem check, or their rows would get no
            // button.
            if (o instanceof CategoryDivider) return TYPE_ITEM_CATEGORY_DIVIDER;
            if (o instanceof PreferenceDivider) return TYPE_ITEM_PREFERENCE_DIVIDER;
            if (o instanceof CategoryItem) return TYPE_ITEM_CATEGORY;
            if (o instanceof CheckboxPreferenceItem) return TYPE_ITEM_PREFERENCE_CHECKBOX;
            if (o instanceof SwitchPreferenceItem) return TYPE_ITEM_PREFERENCE_SWITCH;
            if (o instanceof PreferenceItem) return TYPE_ITEM_PREFERENCE;

            return TYPE_ITEM_CATEGORY_DIVIDER;
        }

        @Override
        public boolean isEnabled(int position) {
            return ((Item) getItem(position)).isEnabled();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the ListView ask isEnabled for each position, which keeps
            // dividers and categories from being clicked.
            return false;
        }

        /**
         * Добавляет разделитель настроек
         */
        public void addPreferenceDivider() {
            addItem(new PreferenceDivider());
        }

        /**
         * Добавляет разделитель категорий настроек
         */
        public void addCategoryDivider() {
            addItem(new CategoryDivider());
        }

        /**
         * Добавляет {@link Item} в адаптер
         */
        public void addItem(Item item) {
            // Null is ignored. A visible item is appended and the list re-sorted, so rows follow
            // creation index, not call order: items created as 0, 1, 2 but added as 2, 0, 1 still
            // show as 0, 1, 2.
            if (item != null) {
                if (item.isVisible()) {
                    items.add(item);
                    Collections.sort(items);
                    notifyDataSetChanged();
                } else {
                    // A hidden item triggers no redraw, since the visible list is unchanged.
                    hiddenItems.add(item);
                }
            }
        }

        /**
         * Уведовляет об изменении видимости настроек
         */
        public void notifyVisibilityChanged(Item item) {
            // Call this after changing an item's visibility. The contains checks stop a repeated
            // call from adding the item twice.
            if (item.isVisible()) {
                if (!items.contains(item)) {
                    hiddenItems.remove(item);
                    // An item never passed to addItem is still added here if it is visible.
                    items.add(item);
                    Collections.sort(items);
                    notifyDataSetChanged();
                }
            } else {
                if (!hiddenItems.contains(item)) {
                    // Removing keeps the remaining order, so no re-sort is needed.
                    items.remove(item);
                    hiddenItems.add(item);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Удаляет свойство настроек
         */
        public void removeItem(Item item) {
            // Only the visible list is touched; an item parked in hiddenItems stays there and
            // findItem can still return it.
            if (item != null) {
                items.remove(item);
                notifyDataSetChanged();
            }
        }

        /**
         * Удаляет свойство настроек по ключу
         */
        public void removeItem(String key) {
            if (key != null) {
                // findItem may return a hidden item. In that case the remove changes nothing, yet
                // the list is still notified.
                Item item = findItem(key);
                if (item != null) {
                    items.remove(item);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Уадялет все настройки
         */
        public void clear() {
            // hiddenItems and the fragment's counter are left as they are.
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * Ищет свойство настройки по ключу
         */
        public Item findItem(String key) {
            if (key == null) {
                return null;
            }

            // Visible items are searched before hidden ones, and the first key match wins when
            // keys repeat. Items whose key is null never match, because equals is called on the
            // argument.
            for (Item item : items) {
                if (key.equals(item.getKey())) {
                    return item;
                }
            }

            for (Item item : hiddenItems) {
                if (key.equals(item.getKey())) {
                    return item;
                }
            }

            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v;
            int type = getItemViewType(position);
            // Dispatches on the same type the ListView used to pick convertView; values from
            // getItemViewType never reach the default branch.
            switch (type) {
                case TYPE_ITEM_PREFERENCE_CHECKBOX:
                case TYPE_ITEM_PREFERENCE_SWITCH:
                case TYPE_ITEM_PREFERENCE:
                    v = getPreferenceView(type, position, convertView, parent);
                    break;
                case TYPE_ITEM_CATEGORY:
                    v = getCategoryView(position, convertView, parent);
                    break;
                case TYPE_ITEM_PREFERENCE_DIVIDER:
                    v = getPreferenceViewDivider(position, convertView, parent);
                    break;
                case TYPE_ITEM_CATEGORY_DIVIDER:
                    v = getCategoryViewDivider(position, convertView, parent);
                    break;
                default:
                    throw new IllegalStateException("No item found");
            }

            return v;
        }

        private View getCategoryViewDivider(int position, View convertView, ViewGroup parent) {
            View v;
            // Divider rows carry no data, so a recycled view is returned as it is, with no
            // binding.
            if (convertView == null) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_category_material_divider,
                        parent, false);
            } else {
                v = convertView;
            }

            return v;
        }

        private View getPreferenceViewDivider(int position, View convertView, ViewGroup parent) {
            View v;
            if (convertView == null) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_material_divider, parent,
                        false);
            } else {
                v = convertView;
            }

            return v;
        }

        private View getCategoryView(int position, View convertView, ViewGroup parent) {

            View v;
            CategoryViewHolder vh;
            if (convertView == null) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_category_material, parent,
                        false);
                vh = new CategoryViewHolder(v);
                v.setTag(vh);
            } else {
                v = convertView;
                // The tag was set when this view was inflated as a category row, and same-type
                // recycling makes the cast hold.
                vh = (CategoryViewHolder) v.getTag();
            }

            CategoryItem item = (CategoryItem) getItem(position);
            vh.title.setText(item.title);

            return v;
        }

        private View getPreferenceView(int type, int position, View convertView, ViewGroup parent) {

            View v;
            PreferenceViewHolder vh;

            if (convertView == null) {

                // All three preference types share one row layout and differ only in the holder,
                // which for checkbox and switch adds a widget to widgetFrame.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_material
                        , parent, false);

                vh = createHolder(type, v);

                v.setTag(vh);
            } else {
                v = convertView;
                vh = (PreferenceViewHolder) v.getTag();
            }

            PreferenceItem item = (PreferenceItem) getItem(position);

            // Binding runs on every call, for new and recycled views alike, so the row always
            // reflects the current item.
            vh.apply(item);

            if (item.onClickAction != null) {
                vh.bodyFrame.setOnTouchListener(item.onClickAction);
            } else {
                // Cleared explicitly, so a listener from the item this recycled view showed before
                // does not stay attached.
                vh.bodyFrame.setOnTouchListener(null);
            }

            return v;
        }

        private PreferenceViewHolder createHolder(int type, View contentView) {
            // Called only for the three preference types that getView routes here; any other type
            // throws.
            switch (type) {
                case TYPE_ITEM_PREFERENCE:
                    return new PreferenceViewHolder(contentView);
                case TYPE_ITEM_PREFERENCE_CHECKBOX:
                    return new CheckBoxPreferenceViewHolder(contentView);
                case TYPE_ITEM_PREFERENCE_SWITCH:
                    return new SwitchPreferenceViewHolder(contentView);
                default:
                    throw new IllegalStateException("No view holder found");
            }
        }
    }
}
