package org.pelberia.cdi.extension.beanlisten;

import java.util.EventObject;

/**
 * A bean lifecycle event; its source is the bean.
 */
public class BeanEvent extends EventObject {

  private final BeanEventType type;

  public BeanEvent(Object source, BeanEventType type) {
    super(source);
    this.type = type;
  }

  public BeanEventType getType() {
    return type;
  }
}
