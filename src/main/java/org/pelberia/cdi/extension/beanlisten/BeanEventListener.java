package org.pelberia.cdi.extension.beanlisten;

import java.util.EventListener;

/**
 * A listener of {@link BeanEvent} events.
 * 
 *
 */
public interface BeanEventListener extends EventListener {
  
  /**
   * Called when an bean lifecycle event occurs.
   * 
   * @param event Bean event occurred.
   */
  public void onBeanEvent(BeanEvent event);

}
