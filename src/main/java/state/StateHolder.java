/*
 * An immutable wrapper around one int, set once at construction.
 */
package state;

/**
 * A screen's state value.
 */
public final class StateHolder {
   public final int value;

   public StateHolder(int value) {
      this.value = value;
   }
}
