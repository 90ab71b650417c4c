/*
 * Holds the writer screen's dependencies, filled by ApplicationComponent.inject(WriterFragment):
 * the application, a WebServiceHelper, and the shared Gson, preferences and event bus. These
 * fields stay null until that call has run.
 */
package com.dravanex.golearningbus.feature.writer;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.view.LoadDataFragment;
import com.dravanex.golearningbus.webservice_helper.WebServiceHelper;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Writer screen's fragment, with the fields the component injects.
 */
public class WriterFragment extends LoadDataFragment {
    @Inject
    SalesUApplication mGlobalApp;
    @Inject
    WebServiceHelper mWebServiceHelper;
    @Inject
    Gson mGson;
    @Inject
    SharedPreferences mSharedPreference;
    @Inject
    EventBus mEventBus;
}
