package com.dravanex.golearningbus.util;

import com.dravanex.golearningbus.model.CoursesItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plain Java helpers for lists.
 */
public class JavaUtil {

    /**
     * Returns a new list without the courses whose course_id came earlier, keeping the order.
     */
    public List<CoursesItems> removeAllCoursesDuplicatesItem(List<CoursesItems> coursesItems) {
        // The input list is left unchanged. For ids [a, b, a, c] the result holds a, b, c in that
        // order.
        List<CoursesItems> result = new ArrayList<>();
        Set<String> seenIds = new HashSet<>();
        for (CoursesItems coursesItem : coursesItems) {
            // add returns false for an id already seen, so the first course with each id wins. A
            // null course_id also counts once.
            if (seenIds.add(coursesItem.course_id)) {
                result.add(coursesItem);
            }
        }
        return result;
    }
}
