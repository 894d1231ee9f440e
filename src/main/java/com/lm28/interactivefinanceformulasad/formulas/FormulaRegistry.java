/*
 * Keeps static formula items in insertion order with a lookup by id, seeded with three entries
 * when the class first loads.
 */
package com.lm28.interactivefinanceformulasad.formulas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormulaRegistry {
    public static List items = new ArrayList();

    public static Map itemsById = new HashMap();

    static {
        // Add 3 sample items
        FormulaRegistry.register(new FormulaItem("1", "CONVERSION DEGREES-RADIANS"));
        FormulaRegistry.register(new FormulaItem("2", "ACCUMULATED POTENTIAL ENERGY OF A CAPACITOR "));
        FormulaRegistry.register(new FormulaItem("3", "Item 3"));
    }

    public static void clearAll() {
        items.clear();
        itemsById.clear();
    }

    public static void register(FormulaItem item) {
        items.add(item);
        // A duplicate id adds a second list entry, but the map keeps only the latest item for that
        // id.
        itemsById.put(item.id, item);
    }

}
