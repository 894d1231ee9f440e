/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.lm28.interactivefinanceformulasad;

public interface ActionCallback {
}
