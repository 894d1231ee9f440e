package com.lm28.interactivefinanceformulasad;

// Callback type handed to the keypad dialog
public interface KeypadValueSink
{
	}
