/*
 * Wraps a ShowEditDialogListener as a ValueTarget, keeping it in a final field.
 */
package com.lm28.interactivefinanceformulasad;

public class ColoneFinValueTarget implements ValueTarget
{
    public ColoneFinValueTarget(ShowEditDialogListener showeditdialoglistener)
    {
        holder = showeditdialoglistener;
    }
    final ShowEditDialogListener holder;
}
