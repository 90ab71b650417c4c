package com.dravanex.golearningbus.model;

/**
 * An assignment of a subsection.
 */
public class AssignmentItems {
    public String assignment_id;
    /**
     * Database.getAssignments selects assignments by this id.
     */
    public String subsection_id;
}
