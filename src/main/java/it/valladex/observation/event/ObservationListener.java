/*
 * Declares the four callbacks a set's listeners receive, each given one ObservationEvent
 * describing the change.
 */
package it.valladex.observation.event;

import java.util.EventListener;

import javax.annotation.Nonnull;

public interface ObservationListener extends EventListener
  {
    public void notifyCleared (@Nonnull ObservationEvent event);

    public void notifyObservationAdded (@Nonnull ObservationEvent event);

    public void notifyObservationChanged (@Nonnull ObservationEvent event);

    public void notifyObservationRemoved (@Nonnull ObservationEvent event);
  }
