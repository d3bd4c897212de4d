package it.valladex.util;

import javax.annotation.Nonnull;

/**
 * An object that can be asked for a view of itself as another type.
 */
public interface As
  {
    /**
     * What {@link As#as(Class, NotFoundBehaviour)} does when the object has no such view.
     */
    public static interface NotFoundBehaviour<T>
      {
      }

    @Nonnull
    public <T> T as (@Nonnull Class<T> type);

    @Nonnull
    public <T> T as (@Nonnull Class<T> type, @Nonnull NotFoundBehaviour<T> notFoundBehaviour);
  }
