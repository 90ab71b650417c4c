package com.dravanex.golearningbus.model;

/**
 * A course category, kept as JSON in the category table.
 */
public class CategoriesItem {
    /**
     * HomeActivity passes this as the AllCoursesActivity category extra.
     */
    public String category_id;
}
