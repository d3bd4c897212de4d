/*
 * Marks an item of an observation; it adds nothing beyond As.
 */
package it.valladex.observation;

import it.valladex.util.As;

public interface ObservationItem extends As
  {
  }
