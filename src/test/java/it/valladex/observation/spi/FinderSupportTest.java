/*
 * Checks that FinderSupport.clone gives a different object whose results still equal the one
 * observation the finder was built with.
 */
package it.valladex.observation.spi;

import it.valladex.observation.Observation;
import it.valladex.observation.spi.DefaultObservationSetVisitorTest.MockFinder;

import java.util.Arrays;

import static org.hamcrest.CoreMatchers.*;
import static org.hamcrest.MatcherAssert.*;
import static org.mockito.Mockito.*;
import org.testng.annotations.Test;

public class FinderSupportTest
  {
    @Test
    public void cloneMustGiveACopyWithTheSameResults()
      {
        final Observation observation = mock(Observation.class);
        final MockFinder<Observation> finder = new MockFinder<>(observation);
        final MockFinder<Observation> clone = finder.clone();
        assertThat(clone, is(not(sameInstance(finder))));
        // Object.clone copies fields shallowly, so the copy should yield the very same mock.
        assertThat(clone.results(), is(Arrays.asList(observation)));
      }
  }
