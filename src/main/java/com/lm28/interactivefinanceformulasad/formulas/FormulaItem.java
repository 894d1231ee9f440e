/*
 * Pairs an id with a title, and toString returns only the title.
 */
package com.lm28.interactivefinanceformulasad.formulas;

public class FormulaItem {
    public String id;
    public String title;
    public FormulaItem(String id, String title){
        this.id = id;
        this.title = title;
    }

    @Override
    public String toString() {
        return this.title;
    }

}
