package com.dravanex.golearningbus.webservice_helper;

import android.os.AsyncTask;

import javax.inject.Inject;

/**
 * Base of background web requests, with the injected WebServiceHelper.
 */
public abstract class AsyncRequest extends AsyncTask<Void, Void, String> {

    /**
     * This field is null until the component's inject(AsyncRequest) runs on the task.
     */
    @Inject
    WebServiceHelper mWebServiceHelper;
}
