/*
 * Declares how float, int and string configuration parameters are set and how the configuration is
 * closed, with every operation able to fail with the three speech-channel exception kinds.
 */
package nuance.core.util;

import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

/**
 * Interface for setting configuration parameters
 * and closing the configuration.
 */
 
interface NuanceConfigAG {
  /*
   * INTERFACE
   */

  void close() throws NonFatalException,FatalException,SessionEndedException;
  /**
   * All three setters take the same trailing offset and span integers; how they are used is left
   * to each implementation.
   */
  void setFloatParameter(String name,float val,int offset,int span) throws NonFatalException,FatalException,SessionEndedException;
  void setIntParameter(String name,int val,int offset,int span) throws NonFatalException,FatalException,SessionEndedException;
  void setStringParameter(String name,String val,int offset,int span) throws NonFatalException,FatalException,SessionEndedException;
}
