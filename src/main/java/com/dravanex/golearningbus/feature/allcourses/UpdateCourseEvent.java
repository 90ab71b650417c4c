package com.dravanex.golearningbus.feature.allcourses;

import com.dravanex.golearningbus.model.CoursesItems;

/**
 * Posted on the event bus when a course changed, e.g. its favourite flag.
 */
public class UpdateCourseEvent {
    public static final int EVENT_TYPE_SEARCH = 1;
    /**
     * eventType stays 0 unless set. EVENT_TYPE_SEARCH is the only named value.
     */
    public int eventType;
    public CoursesItems coursesItems;
}
