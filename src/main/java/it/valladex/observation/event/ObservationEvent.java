/*
 * Carries one change of an observation set to its listeners. The set is the event source, and the
 * old and new observations go in fields that may be null.
 */
package it.valladex.observation.event;

import it.valladex.observation.Observation;
import it.valladex.observation.ObservationSet;

import java.util.EventObject;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A change of an observation set, its source: the old and the new observation, null where there is
 * none.
 */
public class ObservationEvent extends EventObject
  {
    private static final long serialVersionUID = 8236542187634598723L;

    @CheckForNull
    private final Observation oldObservation;

    @CheckForNull
    private final Observation newObservation;

    public ObservationEvent (final @Nonnull ObservationSet source,
                             final @CheckForNull Observation oldObservation,
                             final @CheckForNull Observation newObservation)
      {
        // EventObject's constructor rejects a null source with IllegalArgumentException, so an
        // event can't exist without its set.
        super(source);
        this.oldObservation = oldObservation;
        this.newObservation = newObservation;
      }

    @CheckForNull
    public Observation getOldObservation()
      {
        return oldObservation;
      }

    @CheckForNull
    public Observation getNewObservation()
      {
        return newObservation;
      }
  }
