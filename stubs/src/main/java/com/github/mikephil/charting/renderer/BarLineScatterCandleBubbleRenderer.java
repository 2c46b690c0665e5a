// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Adds the range of entries that lies in the visible x range. */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Indices of the first and last visible entries of a data set; range is max minus min. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        /** Entries are assumed sorted by x; the x phase of an animation hides the tail. */
        public void set(BarDataProvider chart, IDataSet<? extends Entry> dataSet) {
            int count = dataSet.getEntryCount();
            min = 0;
            max = -1;
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            boolean found = false;
            for (int i = 0; i < count; i++) {
                float x = dataSet.getEntryForIndex(i).getX();
                if (x < low || x > high) continue;
                if (!found) {
                    min = i;
                    found = true;
                }
                max = i;
            }
            range = found ? max - min : -1;
        }
    }
}
