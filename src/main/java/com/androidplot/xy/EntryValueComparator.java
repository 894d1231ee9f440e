/*
 * Orders formatter-to-label map entries by their label strings, using String.compareTo.
 */
package com.androidplot.xy;

import java.util.Comparator;
import java.util.Map;

class EntryValueComparator implements Comparator {
    public int compareValues(Map.Entry<XYRegionFormatter, String> o1, Map.Entry<XYRegionFormatter, String> o2) {
        // Equal labels give 0, so a TreeSet using this comparator keeps only the first such entry.
        return o1.getValue().compareTo(o2.getValue());
    }


    @Override
    public int compare(Object o1, Object o2) {
        return compareValues((Map.Entry<XYRegionFormatter, String>) o1,
                (Map.Entry<XYRegionFormatter, String>) o2);
    }
}
