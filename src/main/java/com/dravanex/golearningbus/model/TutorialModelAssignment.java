package com.dravanex.golearningbus.model;

/**
 * Assignment detail kept as JSON in the assignment detail table; found by its assignment id.
 */
public class TutorialModelAssignment {
    /**
     * Database.getTutorialAssignment finds the detail by this id.
     */
    public String assignment_id;
}
