package com.dravanex.golearningbus.model;

/**
 * A subsection of a course section.
 */
public class SubSectionsItems {
    /**
     * AssignmentItems.subsection_id points back to this id.
     */
    public String subsection_id;
    public String section_id;
    public String course_id;
}
