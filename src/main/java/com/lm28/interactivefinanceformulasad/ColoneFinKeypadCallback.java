/*
 * Declares no methods and only keeps the listener that created it.
 */
package com.lm28.interactivefinanceformulasad;

public class ColoneFinKeypadCallback implements ActionCallback {

	final ColoneFinKeypadListener owner;

	public ColoneFinKeypadCallback(ColoneFinKeypadListener owner) {
		this.owner = owner;
	}
}
