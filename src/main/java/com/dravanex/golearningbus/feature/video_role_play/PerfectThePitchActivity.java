package com.dravanex.golearningbus.feature.video_role_play;

import com.dravanex.golearningbus.view.BaseActivity;

/**
 * Perfect-the-pitch screen, opened from the video role play screen; it shows its title.
 */
public class PerfectThePitchActivity extends BaseActivity {
}
