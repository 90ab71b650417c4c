package com.dravanex.golearningbus.model;

import java.util.List;

/**
 * A section of a course with its subsections.
 */
public class SectionsItems {
    public String section_id;
    /**
     * Database.getSections selects sections by this course id.
     */
    public String course_id;
    public List<SubSectionsItems> subsections;
}
