/*
 * Declares the course store the app reads and writes: categories, courses, sections with their
 * subsections, and assignments with their typed details (tutorial, quiz, flash card, video). It
 * also holds a favourite flag per course. Add methods return a boolean result, and lookups take
 * ids and paging values as strings.
 */
package com.dravanex.golearningbus.database;

import com.dravanex.golearningbus.model.AssignmentItems;
import com.dravanex.golearningbus.model.CategoriesItem;
import com.dravanex.golearningbus.model.CoursesItems;
import com.dravanex.golearningbus.model.FlashCardModelAssignment;
import com.dravanex.golearningbus.model.QuizModelAssignment;
import com.dravanex.golearningbus.model.SectionsItems;
import com.dravanex.golearningbus.model.SubSectionsItems;
import com.dravanex.golearningbus.model.TutorialModelAssignment;
import com.dravanex.golearningbus.model.VideoPlayerAssignment;

import java.util.List;

/**
 * The course store: categories, courses and their content, and favourites.
 */
public interface Database {

    boolean addCategories(List<CategoriesItem> categoriesItems);

    boolean addCourse(CoursesItems coursesItem);

    boolean addSections(SectionsItems sectionsItem);

    boolean addSubSections(SubSectionsItems subSectionsItem);

    boolean addAssignment(AssignmentItems assignmentItem);

    boolean addTutorialAssignment(TutorialModelAssignment tutorialModelAssignment);

    boolean addQuizAssignment(QuizModelAssignment quizModelAssignment);

    /**
     * Flash cards are stored and found by assignment id together with a type string, so
     * getFlashCard must be given the same type.
     */
    boolean addFlashCard(FlashCardModelAssignment flashCardModelAssignment, String type);

    boolean addVideoAssignment(VideoPlayerAssignment assignmentItems);

    /**
     * Argument order differs: categories take offset then limit, while getCourses and
     * getCoursesById take limit then offset. HomeActivity passes "0", "1" here to get only the
     * first category.
     */
    List<CategoriesItem> getCategories(String offset, String limit);

    List<CoursesItems> getCourses(String course_id, String limit, String offset);

    List<CoursesItems> getCoursesById(String course_id, String limit, String offset);

    FlashCardModelAssignment getFlashCard(String assignment_id, String type);

    List<SectionsItems> getSections(String course_id);

    List<AssignmentItems> getAssignments(String subsection_id);

    List<CoursesItems> searchCourses(String course_title);

    VideoPlayerAssignment getVideoAssignment(String assignment_id);

    TutorialModelAssignment getTutorialAssignment(String assignment_id);

    QuizModelAssignment getQuizAssignment(String assignment_id);

    /**
     * isFavourite is a string flag; CoursesItems uses "1" for a favourite and "0" otherwise.
     */
    boolean addToFavouriteCourse(String CourseId, String isFavourite);

    CoursesItems getCourse(String course_id);

    /**
     * Favourites take offset then limit, like getCategories, not like getCourses.
     */
    List<CoursesItems> getFavouritesCourses(String offset, String limit);

    List<String> getFavouritesCoursesId();
}
