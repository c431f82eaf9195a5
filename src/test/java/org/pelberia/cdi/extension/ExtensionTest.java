/*
 * Boots and shuts down Weld SE, then checks the shared log for the order of eager creation and
 * lifecycle callbacks.
 */
package org.pelberia.cdi.extension;

import javax.annotation.*;
import javax.enterprise.context.*;
import javax.enterprise.inject.*;
import org.jboss.weld.environment.se.*;
import org.junit.*;
import org.pelberia.cdi.extension.beanlisten.*;
import org.pelberia.cdi.extension.beanlisten.annotation.*;
import org.pelberia.cdi.extension.eager.Eager;

public class ExtensionTest {
  static String log = "";

  @PostConstruct void lazy() { log += "lazy"; }

  /**
   * Prepending keeps the expected log the same whichever eager bean is created first.
   */
  @Produces @Eager static String produce() { return log = "p" + log; }

  @ApplicationScoped @Eager
  static class Told implements BeanEventListener {
    public void onBeanEvent(BeanEvent e) { log += e.getType(); }
    @OnBeanInjection void a() { log += "a"; }
    @PostConstruct void b() { log += "b"; }
    @OnBeanPostConstruct void c() { log += "c"; }
    @OnBeanPreDestroy void d() { log += "d"; }
    @PreDestroy void e() { log += "e"; }
    @OnBeanDispose void f() { log += "f"; }
  }

  @Test public void eagerAndLifecycle() {
    new Weld().initialize().shutdown();
    // "lazy" must be absent, so the test class itself is never created. Between the listener's
    // event and c, b comes from the container's @PostConstruct; e sits between d and DISPOSE on
    // shutdown.
    Assert.assertEquals("pINJECTEDabPOST_CONSTRUCTcPRE_DESTROYdeDISPOSEf", log);
  }
}
