/*
 * Checks that the fire methods of ObservationSetSupport deliver each kind of event to every
 * registered listener, even when one of them throws. setUp builds a fresh fixture before each test
 * and registers ten mocked listeners; the sixth throws an Error from all four notify methods. Each
 * test fires one event and then checks that every listener, including those registered after the
 * failing one, got exactly one call with the expected old and new observations.
 * ObservationSetFixture makes the base class concrete; each method it declares throws, so only the
 * listener code inherited from ObservationSetSupport does any work.
 */
package it.valladex.observation.spi;

import static it.valladex.observation.EventMatcher.eventThat;
import it.valladex.observation.Finder;
import it.valladex.observation.Observation;
import it.valladex.observation.Source;
import it.valladex.observation.event.ObservationListener;
import it.valladex.util.As;
import it.valladex.util.Id;
import it.valladex.util.Initializer;
import it.valladex.util.NotFoundException;

import java.util.ArrayList;
import java.util.List;

import static org.mockito.Mockito.*;
import org.openide.util.Lookup;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

public class ObservationSetSupportTest
  {
    /**
     * Rebuilt before every test, so listener registrations never carry over from one test to the
     * next.
     */
    private ObservationSetSupport fixture;

    /**
     * Same listeners in the same order as registered on the fixture, kept so each mock can be
     * verified afterwards.
     */
    private List<ObservationListener> listeners;

    /**
     * Each method declared here throws UnsupportedOperationException, so a fire method that
     * reached one of them would fail the test.
     */
    public static class ObservationSetFixture extends ObservationSetSupport
      {
        private static final long serialVersionUID = 1235256656347568673L;

        public <T> T findOrCreate(Class<T> clazz, String displayName)
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public <T> T findOrCreate(Class<T> clazz, String displayName, Initializer<T> initializer)
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public <T> T findById(Class<T> clazz, Id id) throws NotFoundException
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public <T> Finder<T> find(Class<T> clazz)
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public Observation.Builder createObservation()
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public void clear()
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public Source createSource(String uri, String displayName)
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public Lookup getLookup()
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public <T> T as(Class<T> type)
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }

        public <T> T as(Class<T> type, As.NotFoundBehaviour<T> notFoundBehaviour)
          {
            throw new UnsupportedOperationException("Not supported yet.");
          }
      };

    @BeforeMethod
    public void setUp()
      {
        this.fixture = new ObservationSetFixture();
        this.listeners = new ArrayList<>();

        for (int i = 0; i < 10; i++)
          {
            final ObservationListener listener = mock(ObservationListener.class);

            // Index 5 is the sixth of ten listeners, so four listeners are registered after it and
            // must still be notified.
            if (i == 5) // Test listener which is not working properly
              {
                // An Error rather than an Exception, so a fire method that only catches Exception
                // would let it escape and cut off the later listeners.
                final Error error = new Error("Purportedly generated error");
                doThrow(error).when(listener).notifyCleared(any());
                doThrow(error).when(listener).notifyObservationAdded(any());
                doThrow(error).when(listener).notifyObservationChanged(any());
                doThrow(error).when(listener).notifyObservationRemoved(any());
              }

            listeners.add(listener);
            // Adding to both lists keeps the local list in step with the fixture's registrations.
            fixture.addListener(listener);
          }
      }

    @Test
    public void mustDeliverNotifyClearedEvent()
      {
        fixture.fireNotifyCleared();

        for (final ObservationListener listener : listeners)
          {
            // eventThat takes the old observation first and the new one second; a cleared event
            // carries neither.
            verify(listener).notifyCleared(eventThat(null, null));
            // Makes sure the fire method sent exactly one notification and called no other
            // callback on the listener.
            verifyNoMoreInteractions(listener);
          }
      }

    @Test
    public void mustDeliverNotifyObservationAddedEvent()
      {
        final Observation observation = mock(Observation.class);
        // An added event should have no old observation and the added one as new.
        fixture.fireObservationAdded(observation);

        for (final ObservationListener listener : listeners)
          {
            verify(listener).notifyObservationAdded(eventThat(null, observation));
            verifyNoMoreInteractions(listener);
          }
      }

    @Test
    public void mustDeliverNotifyObservationChangedEvent()
      {
        final Observation observation = mock(Observation.class);
        final Observation oldObservation = mock(Observation.class);
        // fireObservationChanged takes the new observation first and the old one second, the
        // reverse of eventThat's argument order below.
        fixture.fireObservationChanged(observation, oldObservation);

        for (final ObservationListener listener : listeners)
          {
            verify(listener).notifyObservationChanged(eventThat(oldObservation, observation));
            verifyNoMoreInteractions(listener);
          }
      }

    @Test
    public void mustDeliverObservationRemovedEvent()
      {
        final Observation oldObservation = mock(Observation.class);
        // A removed event should have the removed observation as old and no new one.
        fixture.fireObservationRemoved(oldObservation);

        for (final ObservationListener listener : listeners)
          {
            verify(listener).notifyObservationRemoved(eventThat(oldObservation, null));
            verifyNoMoreInteractions(listener);
          }
      }
  }
