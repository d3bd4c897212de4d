/*
 * Lets Mockito verifications pick out an ObservationEvent by its old and new observations,
 * ignoring the event's source.
 */
package it.valladex.observation;

import it.valladex.observation.event.ObservationEvent;

import javax.annotation.Nonnull;

import org.mockito.ArgumentMatcher;
import static org.mockito.ArgumentMatchers.argThat;

/**
 * Matches an event whose old and new observations are exactly the given ones (null for none).
 */
public class EventMatcher implements ArgumentMatcher<ObservationEvent>
  {
    private final Observation oldObservation;

    private final Observation newObservation;

    private EventMatcher (final Observation oldObservation, final Observation newObservation)
      {
        this.oldObservation = oldObservation;
        this.newObservation = newObservation;
      }

    @Nonnull
    public static ObservationEvent eventThat (final Observation oldObservation, final Observation newObservation)
      {
        // argThat registers the matcher and returns null, so this is meant to be written inline as
        // an argument inside a verify call.
        return argThat(new EventMatcher(oldObservation, newObservation));
      }

    @Override
    public boolean matches (final ObservationEvent event)
      {
        // Uses ==, so an equal but distinct observation does not match, and a null slot matches
        // only null.
        return (event.getOldObservation() == oldObservation) && (event.getNewObservation() == newObservation);
      }
  }
