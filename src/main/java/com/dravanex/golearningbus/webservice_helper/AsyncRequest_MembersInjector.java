/*
 * Injects an AsyncRequest: injectMembers first hands the instance to the AsyncTask<Void, Void,
 * String> supertype injector, then sets mWebServiceHelper from its provider; create forwards both
 * dependencies to the constructor.
 */
package com.dravanex.golearningbus.webservice_helper;

import android.os.AsyncTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AsyncRequest_MembersInjector implements MembersInjector<AsyncRequest> {
  private final MembersInjector<AsyncTask<Void, Void, String>> supertypeInjector;
  private final Provider<WebServiceHelper> mWebServiceHelperProvider;

  public AsyncRequest_MembersInjector(
      MembersInjector<AsyncTask<Void, Void, String>> supertypeInjector,
      Provider<WebServiceHelper> mWebServiceHelperProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mWebServiceHelperProvider = mWebServiceHelperProvider;
  }

  @Override
  public void injectMembers(AsyncRequest instance) {
    // Null is rejected before the supertype injector runs, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection must come first; without it, any inherited members that injector
    // fills would stay unset.
    supertypeInjector.injectMembers(instance);
    instance.mWebServiceHelper = mWebServiceHelperProvider.get();
  }

  public static MembersInjector<AsyncRequest> create(
      MembersInjector<AsyncTask<Void, Void, String>> supertypeInjector,
      Provider<WebServiceHelper> mWebServiceHelperProvider) {
    return new AsyncRequest_MembersInjector(
        supertypeInjector, mWebServiceHelperProvider);
  }
}
