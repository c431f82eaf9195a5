/*
 * Remembers each bean whose annotated element carries Eager as beans are discovered. After
 * deployment validation, it obtains a reference to each of them, so they are created at startup
 * instead of on first use.
 */
package org.pelberia.cdi.extension.eager;

import java.util.ArrayList;
import java.util.List;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.spi.AfterDeploymentValidation;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.BeanManager;
import javax.enterprise.inject.spi.Extension;
import javax.enterprise.inject.spi.ProcessBean;

/**
 * Creates {@link Eager} beans at deployment.
 */
public class EagerExtension implements Extension {

  private final List<Bean<?>> beans = new ArrayList<>();

  void collect(@Observes ProcessBean<?> event) {
    if (event.getAnnotated().isAnnotationPresent(Eager.class)) {
      beans.add(event.getBean());
    }
  }

  void load(@Observes AfterDeploymentValidation event, BeanManager manager) {
    for (Bean<?> bean : beans) {
      // For a normal-scoped bean the reference is a client proxy, and calling toString forces the
      // real instance to be created.
      manager.getReference(bean, Object.class, manager.createCreationalContext(bean)).toString();
    }
  }
}
