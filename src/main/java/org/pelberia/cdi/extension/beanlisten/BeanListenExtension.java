/*
 * Wraps the injection target of each type the container processes, so managed beans learn of their
 * injection, post-construct, pre-destroy and dispose steps. The wrapper delegates to the original
 * target and calls fire around each step. fire first calls onBeanEvent if the bean is a
 * BeanEventListener, then invokes each method of the bean's annotated type that carries that
 * step's marker annotation. Injection and post-construct events fire after the container's own
 * work. Pre-destroy and dispose events fire before it, while the bean is still intact.
 */
package org.pelberia.cdi.extension.beanlisten;

import java.lang.annotation.Annotation;
import java.util.Set;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.spi.AnnotatedMethod;
import javax.enterprise.inject.spi.AnnotatedType;
import javax.enterprise.inject.spi.Extension;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.inject.spi.InjectionTarget;
import javax.enterprise.inject.spi.ProcessInjectionTarget;
import org.pelberia.cdi.extension.beanlisten.annotation.OnBeanDispose;
import org.pelberia.cdi.extension.beanlisten.annotation.OnBeanInjection;
import org.pelberia.cdi.extension.beanlisten.annotation.OnBeanPostConstruct;
import org.pelberia.cdi.extension.beanlisten.annotation.OnBeanPreDestroy;

/**
 * Tells beans of their lifecycle.
 */
public class BeanListenExtension implements Extension {

  <T> void wrap(@Observes ProcessInjectionTarget<T> event) {
    // Captured once so fire can scan the type's methods on every later call.
    AnnotatedType<T> type = event.getAnnotatedType();
    InjectionTarget<T> target = event.getInjectionTarget();
    event.setInjectionTarget(new InjectionTarget<T>() {
      public T produce(CreationalContext<T> context) {
        return target.produce(context);
      }
      public Set<InjectionPoint> getInjectionPoints() {
        return target.getInjectionPoints();
      }
      public void inject(T bean, CreationalContext<T> context) {
        target.inject(bean, context);
        fire(bean, BeanEventType.INJECTED, OnBeanInjection.class);
      }
      public void postConstruct(T bean) {
        target.postConstruct(bean);
        fire(bean, BeanEventType.POST_CONSTRUCT, OnBeanPostConstruct.class);
      }
      public void preDestroy(T bean) {
        fire(bean, BeanEventType.PRE_DESTROY, OnBeanPreDestroy.class);
        target.preDestroy(bean);
      }
      public void dispose(T bean) {
        fire(bean, BeanEventType.DISPOSE, OnBeanDispose.class);
        target.dispose(bean);
      }

      // Marker methods are invoked with no arguments, so they must take no parameters.
      void fire(T bean, BeanEventType eventType, Class<? extends Annotation> marker) {
        if (bean instanceof BeanEventListener) {
          ((BeanEventListener) bean).onBeanEvent(new BeanEvent(bean, eventType));
        }
        for (AnnotatedMethod<?> method : type.getMethods()) {
          if (method.isAnnotationPresent(marker)) {
            // Needed because marker methods may be private or package-private, as in the test.
            method.getJavaMember().setAccessible(true);
            try {
              method.getJavaMember().invoke(bean);
            } catch (ReflectiveOperationException e) {
              // An exception thrown inside a marker method arrives here wrapped in
              // InvocationTargetException, and rethrowing it unchecked fails the container step.
              throw new RuntimeException(e);
            }
          }
        }
      }
    });
  }
}
