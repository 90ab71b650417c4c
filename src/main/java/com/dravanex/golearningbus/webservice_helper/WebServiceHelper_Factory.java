/*
 * Builds WebServiceHelper objects for Dagger: get() makes a fresh one with the no-argument
 * constructor, then passes it to the stored MembersInjector, so field injection is done before the
 * caller gets the object.
 */
package com.dravanex.golearningbus.webservice_helper;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a new WebServiceHelper on each get() and injects its fields.
 */
public final class WebServiceHelper_Factory implements Factory<WebServiceHelper> {
  private final MembersInjector<WebServiceHelper> membersInjector;

  public WebServiceHelper_Factory(MembersInjector<WebServiceHelper> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public WebServiceHelper get() {
    WebServiceHelper instance = new WebServiceHelper();
    // Injection runs only after construction, so the constructor itself cannot use injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebServiceHelper> create(MembersInjector<WebServiceHelper> membersInjector) {
    return new WebServiceHelper_Factory(membersInjector);
  }
}
