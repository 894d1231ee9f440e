package com.lm28.interactivefinanceformulasad;

// Callback type handed to the investment keypad dialog
public interface InvestmentKeypadCallback
{
	}
