/*
 * Fills a WriterFragment's injected fields. injectMembers first passes the instance to the
 * LoadDataFragment injector for inherited members, then sets the application, web-service helper,
 * Gson, shared preferences and event bus, each from its own provider. create is a static factory
 * that takes the same six dependencies in the same order.
 */
package com.dravanex.golearningbus.feature.writer;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.view.LoadDataFragment;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WriterFragment_MembersInjector implements MembersInjector<WriterFragment> {
  private final MembersInjector<LoadDataFragment> supertypeInjector;
  private final Provider<SalesUApplication> mGlobalAppProvider;
  private final Provider<WebServiceHelper> mWebServiceHelperProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<SharedPreferences> mSharedPreferenceProvider;
  private final Provider<EventBus> mEventBusProvider;

  public WriterFragment_MembersInjector(
      MembersInjector<LoadDataFragment> supertypeInjector,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<WebServiceHelper> mWebServiceHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGlobalAppProvider = mGlobalAppProvider;
    this.mWebServiceHelperProvider = mWebServiceHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public void injectMembers(WriterFragment instance) {
    // A null instance is rejected before the supertype injector or any provider is touched, so a
    // failed call leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so they are already set when the WriterFragment fields
    // follow; dropping this call would leave the superclass fields empty.
    supertypeInjector.injectMembers(instance);
    // Each get runs once per injectMembers call; whether two injections receive the same object
    // depends on how the provider is scoped.
    instance.mGlobalApp = mGlobalAppProvider.get();
    instance.mWebServiceHelper = mWebServiceHelperProvider.get();
    instance.mGson = mGsonProvider.get();
    instance.mSharedPreference = mSharedPreferenceProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Only forwards to the constructor, so the supertype injector comes first and the providers
   * follow in field order.
   */
  public static MembersInjector<WriterFragment> create(
      MembersInjector<LoadDataFragment> supertypeInjector,
      Provider<SalesUApplication> mGlobalAppProvider,
      Provider<WebServiceHelper> mWebServiceHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new WriterFragment_MembersInjector(
        supertypeInjector, mGlobalAppProvider, mWebServiceHelperProvider, mGsonProvider, mSharedPreferenceProvider, mEventBusProvider);
  }
}
