/*
 * Orders branches by label text in natural string order, so "B" comes before "C" and "10" comes
 * before "9".
 */
package app.ui2;

import app.ui3.Branch;

import java.util.Comparator;

public final class LabelComparator<T> implements Comparator<Branch> {
    @Override
    public int compare(Branch branch, Branch branch2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(branch.label, branch2.label);
    }
}
