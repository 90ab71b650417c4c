package com.dravanex.golearningbus.view;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dravanex.golearningbus.R;

/**
 * Base of the fragments that load data; their layout holds a progress_bar_layout shown while
 * loading.
 */
public class LoadDataFragment extends Fragment {

    /**
     * Call this only while the fragment has a view, because getView() is null before onCreateView
     * and after onDestroyView.
     */
    public void hideLoading() {
        getView().findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
    }
}
