/*
 * Checks that DefaultObservationSetTraverser walks an ObservationSet depth-first and returns the
 * visitor it was given. The set is a mock whose finder holds three observations with three, two
 * and one items. The visitor sees preVisit and visit on the set, then for each observation
 * preVisit, visit, a visit per item and postVisit, and finally postVisit on the set. MockFinder
 * feeds fixed lists to the traverser through the FinderSupport machinery.
 */
package it.valladex.observation.spi;

import it.valladex.observation.Finder;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationSet;
import it.valladex.observation.ObservationVisitor;
import it.valladex.util.As;
import it.valladex.util.spi.FinderSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import static org.hamcrest.CoreMatchers.*;
import static org.hamcrest.MatcherAssert.*;
import org.mockito.InOrder;
import static org.mockito.Mockito.*;
import org.testng.annotations.Test;

public class DefaultObservationSetVisitorTest
  {
    /**
     * Finder over a fixed list of elements, so mocked observations and items can be returned from
     * find calls without a real store.
     */
    static class MockFinder<T extends As> extends FinderSupport<T, Finder<T>> implements Finder<T>
      {
        private static final long serialVersionUID = 123156656347568673L;

        @Nonnull
        private List<T> contents = new ArrayList<>();

        /**
         * Copies the varargs elements into the list in the order given; with no arguments the
         * finder holds nothing.
         */
        public MockFinder (final @Nonnull T ... contents)
          {
            this.contents.addAll(Arrays.asList(contents));
          }

        @Override
        @Nonnull
        public MockFinder<T> clone()
          {
            // The copy made by super.clone() still points at the original list, so it gets its own
            // list here; without this, the original and the clone would share the same list.
            final MockFinder<T> clone = (MockFinder<T>)super.clone();
            clone.contents = new ArrayList<>(contents);
            return clone;
          }

        @Nonnull
        protected List<T> computeResults()
          {
            // Returns the live list rather than a copy.
            return contents;
          }
      }
      
    @Test
    public void testVisit()
      {
        ObservationSet observationSet = mock(ObservationSet.class);        
        DefaultObservationSetTraverser fixture = new DefaultObservationSetTraverser(observationSet);
        ObservationVisitor visitor = mock(ObservationVisitor.class);
       
        Observation observation1 = mock(Observation.class);
        Observation observation2 = mock(Observation.class);
        Observation observation3 = mock(Observation.class);

        ObservationItem observationItem1a = mock(ObservationItem.class);
        ObservationItem observationItem1b = mock(ObservationItem.class);
        ObservationItem observationItem1c = mock(ObservationItem.class);
        
        ObservationItem observationItem2a = mock(ObservationItem.class);
        ObservationItem observationItem2b = mock(ObservationItem.class);
        
        ObservationItem observationItem3a = mock(ObservationItem.class);

        // Three observations with three, two and one items, so the ordering checks below cover
        // several sizes, including a single item.
        when(observationSet.find(eq(Observation.class))).thenReturn(new MockFinder<Observation>(observation1, observation2, observation3));
        when(observation1.findObservationItems()).thenReturn(new MockFinder<ObservationItem>(observationItem1a, observationItem1b, observationItem1c));
        when(observation2.findObservationItems()).thenReturn(new MockFinder<ObservationItem>(observationItem2a, observationItem2b));
        when(observation3.findObservationItems()).thenReturn(new MockFinder<ObservationItem>(observationItem3a));
        
        // accept must hand back the very visitor instance it received, not a wrapper or a new
        // object.
        assertThat(fixture.accept(visitor), is(sameInstance(visitor)));
        
        // InOrder checks only the relative order of the verified calls; unverified calls in
        // between would not make the test fail.
        final InOrder inOrder = inOrder(visitor);
        inOrder.verify(visitor).preVisit(same(observationSet));
        inOrder.verify(visitor).visit(same(observationSet));
        
        inOrder.verify(visitor).preVisit(same(observation1));
        inOrder.verify(visitor).visit(same(observation1));
        // Each observation's items must be visited after its own visit and before its postVisit,
        // in the order the finder returns them.
        inOrder.verify(visitor).visit(same(observationItem1a));
        inOrder.verify(visitor).visit(same(observationItem1b));
        inOrder.verify(visitor).visit(same(observationItem1c));
        inOrder.verify(visitor).postVisit(same(observation1));

        inOrder.verify(visitor).preVisit(same(observation2));
        inOrder.verify(visitor).visit(same(observation2));
        inOrder.verify(visitor).visit(same(observationItem2a));
        inOrder.verify(visitor).visit(same(observationItem2b));
        inOrder.verify(visitor).postVisit(same(observation2));
        
        inOrder.verify(visitor).preVisit(same(observation3));
        inOrder.verify(visitor).visit(same(observation3));
        inOrder.verify(visitor).visit(same(observationItem3a));
        inOrder.verify(visitor).postVisit(same(observation3));
        // The set's postVisit must come last, after every observation has been closed.
        inOrder.verify(visitor).postVisit(same(observationSet));
      }
  }
