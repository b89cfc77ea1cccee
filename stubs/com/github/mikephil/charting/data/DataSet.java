// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry doesn't serve:
// a data set holding its list of entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mValues;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values == null ? new ArrayList<>() : values;
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) { mValues = values; }

    public int getEntryCount() { return mValues.size(); }

    public T getEntryForIndex(int index) { return mValues.get(index); }

    public boolean addEntry(T e) { return mValues.add(e); }

    public void clear() { mValues.clear(); }
}
