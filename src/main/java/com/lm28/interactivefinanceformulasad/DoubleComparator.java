/*
 * Compares two objects, cast to Double, by Double.compareTo; any other type throws
 * ClassCastException.
 */
package com.lm28.interactivefinanceformulasad;

import java.util.Comparator;

class DoubleComparator implements Comparator {
    final StatsTwoVar stats;

    DoubleComparator(StatsTwoVar statsTwoVar) {
        this.stats = statsTwoVar;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return ((Double) obj1).compareTo((Double) obj2);
    }
}
