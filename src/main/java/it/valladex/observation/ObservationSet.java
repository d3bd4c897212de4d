/*
 * Declares a serializable set of observations. Callers can find its contents by class or by id,
 * find or create them by display name, start building an observation, make sources, clear it, and
 * reach it through a Lookup.
 */
package it.valladex.observation;

import it.valladex.util.As;
import it.valladex.util.Id;
import it.valladex.util.Initializer;
import it.valladex.util.NotFoundException;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;

public interface ObservationSet extends As, Lookup.Provider, Serializable
  {
    @Nonnull
    public <T> T findOrCreate (@Nonnull Class<T> clazz, @Nonnull String displayName);

    @Nonnull
    public <T> T findOrCreate (@Nonnull Class<T> clazz, @Nonnull String displayName, @Nonnull Initializer<T> initializer);

    /**
     * NotFoundException is checked, so every caller of findById must handle a failed lookup.
     */
    @Nonnull
    public <T> T findById (@Nonnull Class<T> clazz, @Nonnull Id id) throws NotFoundException;

    @Nonnull
    public <T> Finder<T> find (@Nonnull Class<T> clazz);

    @Nonnull
    public Observation.Builder createObservation();

    public void clear();

    @Nonnull
    public Source createSource (@Nonnull String uri, @Nonnull String displayName);
  }
