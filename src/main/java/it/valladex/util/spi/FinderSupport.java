package it.valladex.util.spi;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Base of a finder of T, whose subclass only computes the results; F is the type of finder that
 * {@link #clone()} gives.
 */
public abstract class FinderSupport<T, F> implements Cloneable, Serializable
  {
    private static final long serialVersionUID = 3458741264398562310L;

    @Nonnull
    public List<T> results()
      {
        return computeResults();
      }

    @Override
    @Nonnull
    @SuppressWarnings("unchecked")
    public F clone()
      {
        try
          {
            return (F)super.clone();
          }
        catch (CloneNotSupportedException e)
          {
            throw new AssertionError(e);
          }
      }

    @Nonnull
    protected abstract List<T> computeResults();
  }
