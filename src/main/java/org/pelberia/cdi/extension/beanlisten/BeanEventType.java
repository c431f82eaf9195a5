package org.pelberia.cdi.extension.beanlisten;

/**
 * Types of bean lifecycle events.
 * 
 *
 */
public enum BeanEventType {
  /**
   * Called immediately after being called post constructor.
   */
  POST_CONSTRUCT,
  /**
   * Called immediately after CDI os done injecting dependencies.
   */
  INJECTED,
  /**
   * Called immediately before being called pre destructor.
   */
  PRE_DESTROY,
  /**
   * Called immediately before CDI diposes this object.
   */
  DISPOSE,
}
