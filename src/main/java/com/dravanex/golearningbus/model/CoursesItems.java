package com.dravanex.golearningbus.model;

/**
 * A course, kept as JSON in the course table; is_favourite is "1" for a favourite, "0" otherwise.
 */
public class CoursesItems {
    /**
     * This is a course's identity in CoursesAdapter and in JavaUtil's duplicate removal.
     */
    public String course_id;
    public String category_id;
    public String title;
    public String is_favourite;
}
