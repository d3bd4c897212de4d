package it.valladex.util;

/**
 * Prepares an object of type T that is being created.
 */
public interface Initializer<T>
  {
  }
