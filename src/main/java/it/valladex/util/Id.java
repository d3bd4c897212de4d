/*
 * Marks an identifier accepted by ObservationSet.findById; declares no members.
 */
package it.valladex.util;

public interface Id
  {
  }
