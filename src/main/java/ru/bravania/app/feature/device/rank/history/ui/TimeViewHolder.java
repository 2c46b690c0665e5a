/*
 * Drives a four-segment period selector in which each of four TextViews found in the builder's
 * view is bound to a Time value. The selected segment gets a themed left, centre or right
 * background and the selected text colour, while the rest get the plain background colour. A click
 * only reports the current selection and the clicked value to the Listener; the highlight changes
 * when the caller calls select or setSelectedPrev. selected and prevSelected hold the last two
 * highlighted values so setSelectedPrev can step back.
 */
package ru.bravania.app.feature.device.rank.history.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import ru.bravania.app.feature.device.R;
import ru.bravania.lib.std.android.ThemeKt;

public class TimeViewHolder {
    private final TextView timeView1;
    private final TextView timeView2;
    private final TextView timeView3;
    private final TextView timeView4;

    /**
     * Currently highlighted value. Together with prevSelected, it is changed only in setSelected
     * and deselect.
     */
    private Time selected;
    private Time time1;
    private Time time2;
    private Time time3;
    private Time time4;
    private Time prevSelected;

    private Context context;

    private int textBgColor;

    private Listener listener;

    /**
     * The builder's view must contain the four selector ids. Times left unset in the builder stay
     * null.
     */
    public TimeViewHolder(Builder builder) {
        context = builder.view.getContext();

        timeView1 = builder.view.findViewById(R.id.selectorView1);
        timeView2 = builder.view.findViewById(R.id.selectorView2);
        timeView3 = builder.view.findViewById(R.id.selectorView3);
        timeView4 = builder.view.findViewById(R.id.selectorView4);

        textBgColor = builder.textBgColor;
        time1 = builder.time1;
        time2 = builder.time2;
        time3 = builder.time3;
        time4 = builder.time4;

        timeView1.setOnClickListener(view -> notifySelected(time1));
        timeView2.setOnClickListener(view -> notifySelected(time2));
        timeView3.setOnClickListener(view -> notifySelected(time3));
        timeView4.setOnClickListener(view -> notifySelected(time4));
    }

    /**
     * Click path: prev is the selection currently shown, and it equals current when the
     * highlighted segment is tapped again.
     */
    private void notifySelected(Time current) {
        notifySelected(getSelected(), current);
    }

    /**
     * Same as select, but also notifies the listener with the selection it replaced.
     */
    private void selectInternal(Time current) {
        Time prev = getSelected();
        clearAll();
        setSelected(current);
        notifySelected(prev, current);
    }

    /**
     * Highlights the given value without notifying the listener.
     */
    public void select(Time time) {
        clearAll();
        setSelected(time);
    }

    private void notifySelected(Time prev, Time current) {
        if (listener != null) {
            listener.onTimeSelected(prev, current);
        }
    }

    private void deselect() {
        prevSelected = null;
        selected = null;
        clearAll();
    }

    /**
     * Resets all four segments to the plain colour, then themes only the one whose slot holds this
     * value. In the else-if chain the first matching slot wins, and a value in no slot leaves all
     * four plain. Text colours are not reset here, which is why callers run clearAll first.
     */
    private void setSelected(Time time) {
        prevSelected = selected;
        selected = time;

        setTextBackgroundColor(textBgColor);

        if (time == time1) {
            timeView1.setBackgroundResource(getResId(context, R.attr.rankTimeLeftBg));
            timeView1.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextSelectedColor));
        } else if (time == time2) {
            timeView2.setBackgroundResource(getResId(context, R.attr.rankTimeCenterBg));
            timeView2.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextSelectedColor));
        } else if (time == time3) {
            timeView3.setBackgroundResource(getResId(context, R.attr.rankTimeCenterBg));
            timeView3.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextSelectedColor));
        } else if (time == time4) {
            timeView4.setBackgroundResource(getResId(context, R.attr.rankTimeRightBg));
            timeView4.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextSelectedColor));
        }
    }

    /**
     * Steps back one selection. Because setSelected records the value it replaces, repeated calls
     * alternate. Example: after WEEK then MONTH, one call shows WEEK (prev becomes MONTH) and the
     * next call shows MONTH again.
     */
    public void setSelectedPrev() {
        if (prevSelected != null) {
            clearAll();
            setSelected(prevSelected);
        }
    }

    private Time getSelected() {
        return selected;
    }

    /**
     * Restores the unselected text colour and removes the background on each view; returns early
     * when there is no context.
     */
    private void clearAll() {
        if (context == null) {
            return;
        }

        if (timeView1 != null) {
            timeView1.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextColor));
            clearBackground(timeView1);
        }

        if (timeView2 != null) {
            timeView2.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextColor));
            clearBackground(timeView2);
        }

        if (timeView3 != null) {
            timeView3.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextColor));
            clearBackground(timeView3);
        }

        if (timeView4 != null) {
            timeView4.setTextColor(ThemeKt.getThemeColor(context, R.attr.rankTimeTextColor));
            clearBackground(timeView4);
        }
    }

    private void clearBackground(TextView view) {
        view.setBackground(null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Resolves a theme attribute to its resource id, or returns -1 when the theme does not define
     * it.
     */
    private static int getResId(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        boolean result = context.getTheme().resolveAttribute(attrId, typedValue, true);
        if (result) {
            return typedValue.resourceId;
        }
        return -1;
    }

    private void setTextBackgroundColor(int bgColor) {
        timeView1.setBackgroundColor(bgColor);
        timeView3.setBackgroundColor(bgColor);
        timeView2.setBackgroundColor(bgColor);
        timeView4.setBackgroundColor(bgColor);
    }

    public enum Time {
        WEEK,
        MONTH,
        YEAR,
        PERIOD
    }

    /**
     * Receives the selection shown at click time and the clicked value.
     */
    public interface Listener {
        void onTimeSelected(Time prev, Time current);
    }

    /**
     * setView must be called before build, since the constructor reads the view. An unset
     * textBgColor stays 0, which Android reads as fully transparent.
     */
    public static class Builder {
        private int textBgColor;

        private Time time1;
        private Time time2;
        private Time time3;
        private Time time4;

        private View view;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTime1(Time time1) {
            this.time1 = time1;
            return this;
        }

        public Builder setTime2(Time time2) {
            this.time2 = time2;
            return this;
        }

        public Builder setTime3(Time time3) {
            this.time3 = time3;
            return this;
        }

        public Builder setTime4(Time time4) {
            this.time4 = time4;
            return this;
        }

        public Builder setTextBackgroundColor(int textBgColor) {
            this.textBgColor = textBgColor;
            return this;
        }

        public TimeViewHolder build() {

            return new TimeViewHolder(this);
        }
    }
}
