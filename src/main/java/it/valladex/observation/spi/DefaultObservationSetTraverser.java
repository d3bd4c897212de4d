/*
 * Drives a visitor over a set in a fixed nesting, and each observation is closed by postVisit
 * before the next one starts. It returns the same visitor so the caller can read what it gathered.
 */
package it.valladex.observation.spi;

import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationSet;
import it.valladex.observation.ObservationVisitor;

import javax.annotation.Nonnull;

/**
 * Walks a visitor through a set: the set, then each of its observations in finder order, each with
 * its items.
 */
public class DefaultObservationSetTraverser
  {
    @Nonnull
    private final ObservationSet observationSet;

    public DefaultObservationSetTraverser (final @Nonnull ObservationSet observationSet)
      {
        this.observationSet = observationSet;
      }

    @Nonnull
    public ObservationVisitor accept (final @Nonnull ObservationVisitor visitor)
      {
        visitor.preVisit(observationSet);
        visitor.visit(observationSet);

        // The observations come from find(Observation.class). If that list is empty, the visitor
        // still gets the set's preVisit, visit and postVisit, and nothing else.
        for (final Observation observation : observationSet.find(Observation.class).results())
          {
            visitor.preVisit(observation);
            visitor.visit(observation);

            for (final ObservationItem observationItem : observation.findObservationItems().results())
              {
                visitor.visit(observationItem);
              }

            visitor.postVisit(observation);
          }

        visitor.postVisit(observationSet);
        return visitor;
      }
  }
