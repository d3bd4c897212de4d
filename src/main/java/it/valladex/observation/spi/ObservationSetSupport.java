/*
 * Gives concrete observation sets listener registration plus four fire methods that subclasses
 * call after changing their contents. Each fire method builds one event with this set as the
 * source and fills its old and new slots differently. Cleared leaves both null, added sets only
 * the new one, removed sets only the old one, and changed sets both. Listeners are told in the
 * order they were added.
 */
package it.valladex.observation.spi;

import it.valladex.observation.Observation;
import it.valladex.observation.ObservationSet;
import it.valladex.observation.event.ObservationEvent;
import it.valladex.observation.event.ObservationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

/**
 * Base of an observation set: keeps its listeners and tells them of changes.
 */
public abstract class ObservationSetSupport implements ObservationSet
  {
    private static final long serialVersionUID = 4512378956231478596L;

    private static final Logger log = Logger.getLogger(ObservationSetSupport.class.getName());

    @Nonnull
    private final List<ObservationListener> listeners = new ArrayList<>();

    public void addListener (final @Nonnull ObservationListener listener)
      {
        listeners.add(listener);
      }

    protected void fireNotifyCleared()
      {
        fire(ObservationListener::notifyCleared, null, null);
      }

    protected void fireObservationAdded (final @Nonnull Observation observation)
      {
        fire(ObservationListener::notifyObservationAdded, null, observation);
      }

    /**
     * The parameters come new first and old second, but the event takes old then new, so the call
     * swaps them.
     */
    protected void fireObservationChanged (final @Nonnull Observation observation, final @Nonnull Observation oldObservation)
      {
        fire(ObservationListener::notifyObservationChanged, oldObservation, observation);
      }

    protected void fireObservationRemoved (final @Nonnull Observation oldObservation)
      {
        fire(ObservationListener::notifyObservationRemoved, oldObservation, null);
      }

    /**
     * Hands one event to every listener; what a listener throws is logged, and the others are still
     * told.
     */
    private void fire (final @Nonnull BiConsumer<ObservationListener, ObservationEvent> notification,
                       final Observation oldObservation,
                       final Observation newObservation)
      {
        // One event object is shared by every listener of a single fire call.
        final ObservationEvent event = new ObservationEvent(this, oldObservation, newObservation);

        for (final ObservationListener listener : listeners)
          {
            try
              {
                notification.accept(listener, event);
              }
            catch (Throwable e)
              {
                log.log(Level.WARNING, "Listener failed: " + listener, e);
              }
          }
      }
  }
