/*
 * Declares an empty package-private class with no members.
 */
package com.lm28.interactivefinanceformulasad;

class ReservedMarker {

}
