package it.valladex.observation;

import it.valladex.util.As;

import javax.annotation.Nonnull;

/**
 * A group of observation items.
 */
public interface Observation extends As
  {
    /**
     * Builds a new observation.
     */
    public static interface Builder
      {
      }

    @Nonnull
    public Finder<ObservationItem> findObservationItems();
  }
