/*
 * Declares a lookup whose results() always gives a non-null list of T.
 */
package it.valladex.observation;

import java.util.List;

import javax.annotation.Nonnull;

public interface Finder<T>
  {
    @Nonnull
    public List<T> results();
  }
