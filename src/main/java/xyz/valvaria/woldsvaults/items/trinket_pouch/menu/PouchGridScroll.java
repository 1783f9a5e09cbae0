/*
 * The scroll state of the pouch grid: how many rows it has, how many show at once and which row
 * shows first, kept between 0 and maxFirstRow. The scrollbar's thumb is as long as the visible
 * share of the rows and moves along the rest of the track as the first row goes from 0 to its
 * largest value.
 */
package xyz.valvaria.woldsvaults.items.trinket_pouch.menu;

import net.minecraft.util.Mth;

public class PouchGridScroll {
    private static final int MIN_THUMB = 8;
    private final int rows;
    private final int visibleRows;
    private int firstRow;

    public PouchGridScroll(int rows, int visibleRows) {
        this.rows = rows;
        this.visibleRows = visibleRows;
    }

    public int getFirstRow() {
        return this.firstRow;
    }

    public int maxFirstRow() {
        return Math.max(0, this.rows - this.visibleRows);
    }

    public void setFirstRow(int row) {
        this.firstRow = Mth.m_14045_(row, 0, this.maxFirstRow());
    }

    public void scroll(int rows) {
        this.setFirstRow(this.firstRow + rows);
    }

    public int thumbHeight(int trackHeight) {
        if (this.maxFirstRow() == 0) {
            return trackHeight;
        }
        return Math.min(trackHeight, Math.max(MIN_THUMB, trackHeight * this.visibleRows / this.rows));
    }

    public int thumbOffset(int trackHeight) {
        int max = this.maxFirstRow();
        return max == 0 ? 0 : (trackHeight - this.thumbHeight(trackHeight)) * this.firstRow / max;
    }

    /** Sets the first row whose thumb position lies nearest to thumbTop. */
    public void dragThumb(double thumbTop, int trackHeight) {
        int travel = trackHeight - this.thumbHeight(trackHeight);
        this.setFirstRow(travel <= 0 ? 0 : (int) Math.round(thumbTop / travel * this.maxFirstRow()));
    }
}
