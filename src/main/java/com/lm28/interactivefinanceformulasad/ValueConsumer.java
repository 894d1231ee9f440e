package com.lm28.interactivefinanceformulasad;

// Callback that receives the item chosen by a button.
public interface ValueConsumer {
  /**
   * Typed as Object, so receivers get no type information about the chosen item.
   */
  void accept(Object o);
}
