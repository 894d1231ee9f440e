/*
 * Implements the empty KeypadCallback and only keeps a reference to its host listener.
 */
package com.lm28.interactivefinanceformulasad;

public class KeypadCallbackImpl implements KeypadCallback {

    final ShowDialogClickListener host;

    public KeypadCallbackImpl(ShowDialogClickListener host){
        super();
        this.host = host;
    }
}
