package it.valladex.observation;

import javax.annotation.Nonnull;

/**
 * Called by a traverser on a set, its observations and their items.
 */
public interface ObservationVisitor
  {
    public void preVisit (@Nonnull ObservationSet observationSet);

    public void visit (@Nonnull ObservationSet observationSet);

    public void postVisit (@Nonnull ObservationSet observationSet);

    public void preVisit (@Nonnull Observation observation);

    public void visit (@Nonnull Observation observation);

    public void postVisit (@Nonnull Observation observation);

    public void visit (@Nonnull ObservationItem observationItem);
  }
