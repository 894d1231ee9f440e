package com.lm28.interactivefinanceformulasad;

// Marker interface; declares no members.
public interface FormulaMarker {
}
