/*
 * Empty class that holds no state and has only a no-argument constructor.
 */
package com.lm28.interactivefinanceformulasad;

class Placeholder {
    Placeholder() {
    }
}
