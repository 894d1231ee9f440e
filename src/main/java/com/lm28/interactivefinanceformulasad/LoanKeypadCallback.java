package com.lm28.interactivefinanceformulasad;

// Callback type handed to the loan keypad dialog
public interface LoanKeypadCallback
{
	}
