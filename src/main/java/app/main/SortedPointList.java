/*
 * Keeps names with their (y, x) pairs in three parallel lists, ordered by y and then by x, both
 * ascending. insertSorted works only on instances from the no-arg constructor, because it casts
 * the fields to List. The three-argument constructor stores two strings and a float array in those
 * fields instead.
 */
package app.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SortedPointList {
    public final Serializable names;
    public final Serializable xs;
    public final Object ys;

    public SortedPointList() {
        this.names = new ArrayList();
        this.xs = new ArrayList();
        this.ys = new ArrayList();
    }

    public final void insertSorted(String name, double y, double x) {
        int i = 0;
        while (i < ((List) this.names).size()) {
            double doubleValue = ((Number) ((List) this.ys).get(i)).doubleValue();
            double doubleValue2 = ((Number) ((List) this.xs).get(i)).doubleValue();
            // Stop at the first entry ordered after (y, x).
            if (y < doubleValue || (doubleValue == y && x < doubleValue2)) {
                // Equal points do not stop the scan, so a new point goes after any equal ones;
                // e.g. with (1,5) and (2,0) as (y,x), inserting (1,7) stops at index 1.
                break;
            }
            i++;
        }
        ((List) this.names).add(i, name);
        ((List) this.ys).add(i, Double.valueOf(y));
        ((List) this.xs).add(i, Double.valueOf(x));
    }

    public SortedPointList(String str, String str2, float[] fArr) {
        this.names = str;
        this.xs = str2;
        this.ys = fArr;
    }
}
