package it.valladex.observation;

/**
 * Where observations come from.
 */
public interface Source
  {
  }
