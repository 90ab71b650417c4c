package com.dravanex.golearningbus.feature.video_role_play;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.navigator.BaseNavigator;

/**
 * Role play main class.
 *
 */
public class VideoRolePlayFragment extends Fragment {
    private Unbinder mUnBinder;
    private Context mContext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.video_roleplay_fragment, container, false);
        // Binding must follow inflation, since the click target is looked up inside this view.
        mUnBinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @OnClick(R.id.perfect_the_pitch_img)
    public void perfectTehPitch() {
        // Uses the activity captured at view creation; a click is only possible while the view
        // exists.
        new BaseNavigator().navigateToPerfectThePitchActivity(mContext);
    }

    /**
     * Remove butterknife binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; calling it twice throws, because the unbinder clears its
        // target. A fragment restored and destroyed before onCreateView has no binding.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
