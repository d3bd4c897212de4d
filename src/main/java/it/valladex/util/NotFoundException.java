/*
 * Checked exception declared by ObservationSet.findById; only default constructor.
 */
package it.valladex.util;

public class NotFoundException extends Exception
  {
    private static final long serialVersionUID = 5632482365478234711L;
  }
