/*
 * Empty callback type accepted by Every2WeeksKeypadDialog's constructor; it declares no methods.
 */
package com.lm28.interactivefinanceformulasad;

public interface Every2WeeksInputCallback {
}
