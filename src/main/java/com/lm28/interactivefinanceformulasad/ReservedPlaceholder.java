/*
 * Declares a package-private class that has no fields or methods.
 */
package com.lm28.interactivefinanceformulasad;

class ReservedPlaceholder
{

}
