/*
 * Stores learning content (categories, courses, sections, subsections, assignments and per-type
 * assignment details) through DatabaseProvider, and reads it back. Each item is kept as a Gson
 * JSON string in a *_content column, next to the id columns used for lookups. Add methods
 * serialize the model, put ids and JSON into ContentValues, and pass them to the provider under a
 * table name taken from a DatabaseProvider nested class. They report false on null input, a -1
 * result or an exception. Get methods turn each cursor row's JSON back into models, close the
 * cursor, and return an empty list or a new default object when nothing matches or an exception
 * occurs. Course readers replace the JSON favourite field with the separate is_favourite column.
 */
package com.dravanex.golearningbus.database.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.dravanex.golearningbus.database.Database;
import com.dravanex.golearningbus.database.DatabaseProvider;
import com.dravanex.golearningbus.model.AssignmentItems;
import com.dravanex.golearningbus.model.CategoriesItem;
import com.dravanex.golearningbus.model.CoursesItems;
import com.dravanex.golearningbus.model.FlashCardModelAssignment;
import com.dravanex.golearningbus.model.QuizModelAssignment;
import com.dravanex.golearningbus.model.SectionsItems;
import com.dravanex.golearningbus.model.SubSectionsItems;
import com.dravanex.golearningbus.model.TutorialModelAssignment;
import com.dravanex.golearningbus.model.VideoPlayerAssignment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * One shared instance per injection scope, so every caller works through the same provider
 * reference.
 */
@Singleton
public class SQLiteDatabaseImpl implements Database {
    protected SQLiteDatabase mDatabase;
    /**
     * Obtained once from DatabaseProvider.getInstance in the constructor; every add and get method
     * below goes through it.
     */
    private final DatabaseProvider mDatabaseProvider;
    public static final String NO_DATA_FOUND="No Data Found";
    /**
     * The Context is used only to obtain the provider instance; nothing else is kept from it.
     */
    @Inject
    public SQLiteDatabaseImpl(Context context) {
        mDatabaseProvider= DatabaseProvider.getInstance(context);
    }

    /**
     * Writes one row per category, keyed by category_id, and returns true only if no insert
     * returned -1. A null or empty list returns false without touching the database. The loop does
     * not stop at a failure. Example: for three items where the second insert returns -1, items
     * one and three are still written and the method returns false.
     */
    @Override
    public boolean addCategories(List<CategoriesItem> categoriesItems) {
        int failedToInsertCount = 0;
        try {
            if (categoriesItems != null && categoriesItems.size() > 0) {
                for (CategoriesItem categoryItem : categoriesItems) {

                    String categoryItemJson = new Gson().toJson(categoryItem);
                    ContentValues contentValues = new ContentValues();

                    contentValues.put("category_id", categoryItem.category_id);

                    contentValues.put("category_content", categoryItemJson);

                    // The provider's long result is cast to int and compared with -1. The table
                    // name is the simple class name, here "CategoryInfo".
                    int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.CategoryInfo.class.getSimpleName(), contentValues);

                    if (isStoredSuccessfully == -1) {
                        ++failedToInsertCount;
                    }

                }

            } else {
                Timber.e("No CategoryItem to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addCategoryList ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    /**
     * Stores one course, with course_id, category_id and course_title as plain columns beside the
     * full JSON. With a single item, failedToInsertCount can only be 0 or 1.
     */
    @Override
    public boolean addCourse(CoursesItems coursesItem) {
        int failedToInsertCount = 0;
        try {
            if (coursesItem != null ) {

                String courseItemJson = new Gson().toJson(coursesItem);
                ContentValues contentValues = new ContentValues();

                contentValues.put("course_id", coursesItem.course_id);
                contentValues.put("category_id", coursesItem.category_id);
                contentValues.put("course_title", coursesItem.title);
                // Every call writes is_favourite as "0". Within this class, the flag is changed
                // afterwards only through addToFavouriteCourse.
                contentValues.put("is_favourite", "0");
                contentValues.put("course_content", courseItemJson);

                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.CourseInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                }
            } else {
                Timber.e("No coursesItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addCoursesItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }


    /**
     * Stores one section, keyed by section_id and course_id. Unlike the other adders, it calls
     * insertOrThrow. Both a -1 result and any exception it raises lead to false.
     */
    @Override
    public boolean addSections(SectionsItems sectionsItem) {
        int failedToInsertCount = 0;
        try {
            if (sectionsItem != null ) {

                String sectionItemJson = new Gson().toJson(sectionsItem);
                ContentValues contentValues = new ContentValues();

                contentValues.put("section_id", sectionsItem.section_id);
                contentValues.put("course_id", sectionsItem.course_id);
                contentValues.put("section_content", sectionItemJson);

                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrThrow(DatabaseProvider.SectionInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                }
            } else {
                Timber.e("No coursesItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addCoursesItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    /**
     * Stores one subsection with its own, section and course ids. The section_id column is what
     * getSections later passes to getSubsections to attach subsections to their section.
     */
    @Override
    public boolean addSubSections(SubSectionsItems subSectionsItem) {
        int failedToInsertCount = 0;
        try {
            if (subSectionsItem != null ) {
                String subsectionItemJson = new Gson().toJson(subSectionsItem);
                ContentValues contentValues = new ContentValues();
                contentValues.put("subsection_id", subSectionsItem.subsection_id);
                contentValues.put("section_id", subSectionsItem.section_id);
                contentValues.put("course_id", subSectionsItem.course_id);
                contentValues.put("subsection_content", subsectionItemJson);
                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.SubSectionInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                }
            } else {
                Timber.e("No subSectionsItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addsubSectionsItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    /**
     * Stores one assignment summary. The subsection_id column is the key getAssignments queries
     * by.
     */
    @Override
    public boolean addAssignment(AssignmentItems assignmentItem) {
        int failedToInsertCount = 0;
        try {
            if (assignmentItem != null) {

                String assignmentItemJson = new Gson().toJson(assignmentItem);
                ContentValues contentValues = new ContentValues();
                contentValues.put("assignment_id", assignmentItem.assignment_id);
                contentValues.put("subsection_id", assignmentItem.subsection_id);
                contentValues.put("assignment_content", assignmentItemJson);

                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.AssignmentInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                }
            } else {
                Timber.e("No AssignmentItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addAssignmentItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    /**
     * The AssignmentDetailInfo table holds tutorial, quiz, flash card and video details together,
     * told apart by assignment_type. The string written here must match the one
     * getTutorialAssignment passes to getAssignmentDetail, or the row is never read back.
     */
    @Override
    public boolean addTutorialAssignment(TutorialModelAssignment tutorialModelAssignment) {
        int failedToInsertCount = 0;
        try {
            if (tutorialModelAssignment != null) {

                String tutorialAssignmentJson = new Gson().toJson(tutorialModelAssignment);
                ContentValues contentValues = new ContentValues();
                contentValues.put("assignment_id", tutorialModelAssignment.assignment_id);
                contentValues.put("assignment_detail_content", tutorialAssignmentJson);
                contentValues.put("assignment_type", "tutorial");


                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.AssignmentDetailInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                }
            } else {
                Timber.e("No AssignmentItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addAssignmentItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    @Override
    public boolean addQuizAssignment(QuizModelAssignment quizModelAssignment) {
        int failedToInsertCount = 0;
        try {
            if (quizModelAssignment != null) {

                String quizeAssignmentJson = new Gson().toJson(quizModelAssignment);
                ContentValues contentValues = new ContentValues();
                contentValues.put("assignment_id", quizModelAssignment.assignment_id);
                contentValues.put("assignment_detail_content", quizeAssignmentJson);
                // Matches the "quiz" type that getQuizAssignment queries with.
                contentValues.put("assignment_type", "quiz");


                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.AssignmentDetailInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                } else {
                    // A successful insert is logged at error level under the "quize" tag; a
                    // failure is only counted.
                    Log.e("quize", "AssignmentItems Inserted in DB !!!!!");

                }
            } else {
                Timber.e("No AssignmentItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addAssignmentItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    /**
     * The assignment_type comes from the caller rather than being fixed. getFlashCard must receive
     * the same type string to find this row.
     */
    @Override
    public boolean addFlashCard(FlashCardModelAssignment flashCardModelAssignment,String type) {
        int failedToInsertCount = 0;
        try {
            if (flashCardModelAssignment != null) {

                String flashCardJson = new Gson().toJson(flashCardModelAssignment);
                ContentValues contentValues = new ContentValues();
                contentValues.put("assignment_id", flashCardModelAssignment.assignment_id);
                contentValues.put("assignment_detail_content", flashCardJson);
                contentValues.put("assignment_type", type);


                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.AssignmentDetailInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                } else {
                    Log.e("quize", "AssignmentItems Inserted in DB !!!!!");

                }
            } else {
                Timber.e("No AssignmentItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addAssignmentItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }

    @Override
    public boolean addVideoAssignment(VideoPlayerAssignment assignmentItems) {
        int failedToInsertCount = 0;
        try {
            if (assignmentItems != null) {

                String videoPlayerAssignmentJson = new Gson().toJson(assignmentItems);
                ContentValues contentValues = new ContentValues();
                contentValues.put("assignment_id", assignmentItems.assignment_id);
                // Matches the "video" type that getVideoAssignment queries with.
                contentValues.put("assignment_type", "video");
                contentValues.put("assignment_detail_content", videoPlayerAssignmentJson);


                int isStoredSuccessfully = (int) mDatabaseProvider.insertOrUpdate(DatabaseProvider.AssignmentDetailInfo.class.getSimpleName(), contentValues);
                if (isStoredSuccessfully == -1) {
                    ++failedToInsertCount;
                }
            } else {
                Timber.e("No AssignmentItems to save in DB");
                return false;
            }
        } catch (Exception e) {
            Timber.e("Exception Caught in addAssignmentItems ==>> " + e.getMessage());
            return false;
        }
        return failedToInsertCount == 0 ;
    }
    /**
     * Returns an empty list, never null, when no rows match. If an exception occurs mid-read, the
     * items parsed before it are returned.
     */
    @Override
    public List<CategoriesItem> getCategories(String offset, String limit) {
        List<CategoriesItem> categoriesItems = new ArrayList<CategoriesItem>();
        try {

            // The provider receives limit before offset, the reverse of this method's parameter
            // order.
            Cursor cursor = mDatabaseProvider.getCategories( limit, offset);

            // moveToNext starts before the first row, so each row is visited once. An empty cursor
            // skips the loop and leaves the list empty.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String categoryJson = cursor.getString(cursor.getColumnIndex("category_content"));
                    CategoriesItem categoriesItem = new Gson().fromJson(categoryJson, CategoriesItem.class);
                    categoriesItems.add(categoriesItem);
                }

            }

            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return categoriesItems;
    }

    /**
     * The course_id, limit and offset arguments go straight to the provider query. Each row is
     * parsed from JSON and then given the column's favourite flag.
     */
    @Override
    public List<CoursesItems> getCourses(String course_id, String limit, String offset) {
        List<CoursesItems> coursesItems = new ArrayList<CoursesItems>();
        try {

            Cursor cursor = mDatabaseProvider.getCourses(course_id, limit, offset);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String coursesJson = cursor.getString(cursor.getColumnIndex("course_content"));
                    String isFavourite=cursor.getString(cursor.getColumnIndex("is_favourite"));
                    CoursesItems coursesItem = new Gson().fromJson(coursesJson, CoursesItems.class);
                    // The stored JSON keeps whatever flag it had when the course was added. The
                    // is_favourite column is what addToFavouriteCourse updates. Example: JSON
                    // written with "0", column later set to "1", so the returned item carries "1".
                    coursesItem.is_favourite=isFavourite;
                    coursesItems.add(coursesItem);
                }

            }

            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return coursesItems;
    }


    /**
     * Parses rows the same way as getCourses, but uses the provider's getCoursesById query.
     */
    @Override
    public List<CoursesItems> getCoursesById(String course_id, String limit, String offset) {
        List<CoursesItems> coursesItems = new ArrayList<CoursesItems>();
        try {

            Cursor cursor = mDatabaseProvider.getCoursesById(course_id, limit, offset);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String coursesJson = cursor.getString(cursor.getColumnIndex("course_content"));
                    String isFavourite=cursor.getString(cursor.getColumnIndex("is_favourite"));
                    CoursesItems coursesItem = new Gson().fromJson(coursesJson, CoursesItems.class);
                    // As in getCourses, the favourite flag comes from its own column.
                    coursesItem.is_favourite=isFavourite;
                    coursesItems.add(coursesItem);
                }

            }

            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return coursesItems;
    }
    /**
     * Starts from an empty FlashCardModelAssignment, so a lookup with no matching row returns that
     * empty object. Only the first row is read, through moveToFirst. The type argument must equal
     * the one given to addFlashCard.
     */
    @Override
    public FlashCardModelAssignment getFlashCard(String assignment_id, String type) {
        FlashCardModelAssignment flashCardModelLetters = new FlashCardModelAssignment();
        try {
            Cursor cursor = mDatabaseProvider.getAssignmentDetail(assignment_id,type);
            if (cursor.moveToFirst()) {
                String assignmentItemsListJson = cursor.getString(cursor.getColumnIndex("assignment_detail_content"));
                flashCardModelLetters = new Gson().fromJson(assignmentItemsListJson, FlashCardModelAssignment.class);
            }

            cursor.close();
        } catch (Exception e) {
            // On an exception the trace is printed and the object built so far is returned. That
            // is either the empty default or the parsed result.
            e.printStackTrace();
            return flashCardModelLetters;
        }
        return flashCardModelLetters;
    }


    /**
     * Performs one query for the course's sections, then one subsection query per section.
     * Example: two sections holding three and zero subsections cost three queries and give lists
     * of size three and zero.
     */
    @Override
    public List<SectionsItems> getSections(String course_id) {
        List<SectionsItems> sectionsItems = new ArrayList<SectionsItems>();
        try {
            Cursor cursor = mDatabaseProvider.getSections(course_id);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    String sectionJson = cursor.getString(cursor.getColumnIndex("section_content"));
                    SectionsItems sectionsItem = new Gson().fromJson(sectionJson, SectionsItems.class);


                    // Attach the stored subsections of each section
                    List<SubSectionsItems> subSectionsItems = new ArrayList<SubSectionsItems>();

                    Cursor subsectionCursor = mDatabaseProvider.getSubsections(sectionsItem.section_id);

                    if (subsectionCursor.getCount() > 0) {
                        while (subsectionCursor.moveToNext()) {

                            String subsectionJson = subsectionCursor.getString(subsectionCursor.getColumnIndex("subsection_content"));
                            SubSectionsItems subSectionsItem = new Gson().fromJson(subsectionJson, SubSectionsItems.class);
                            subSectionsItems.add(subSectionsItem);
                        }

                    }

                    // The inner cursor is closed on each pass before the next section opens a new
                    // one.
                    subsectionCursor.close();

                    // Replaces any subsections list held in the section's JSON with the rows just
                    // read. A section with no stored subsections gets an empty list, not null.
                    sectionsItem.subsections = subSectionsItems;
                    sectionsItems.add(sectionsItem);
                }
            }
            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return sectionsItems;
    }

    /**
     * Each row's assignment_content JSON becomes one AssignmentItems. There is no pagination, so
     * every row the provider returns for the subsection is included.
     */
    @Override
    public List<AssignmentItems> getAssignments(String subsection_id) {
        List<AssignmentItems> assignmentItemsList = new ArrayList<AssignmentItems>();
        try {
            Cursor cursor = mDatabaseProvider.getAssignment(subsection_id);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String assignmentJson = cursor.getString(cursor.getColumnIndex("assignment_content"));
                    AssignmentItems assignmentItem = new Gson().fromJson(assignmentJson, AssignmentItems.class);
                    assignmentItemsList.add(assignmentItem);
                }

            }
            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return assignmentItemsList;
    }

    @Override
    public List<CoursesItems> searchCourses(String course_title) {
        List<CoursesItems> coursesItems = new ArrayList<CoursesItems>();
        try {
            // The title is trimmed first, so " math " is searched as "math". A null title throws
            // inside the try and yields an empty list.
            Cursor cursor = mDatabaseProvider.searchResult(course_title.trim());
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String coursesJson = cursor.getString(cursor.getColumnIndex("course_content"));
                    // As in the other course readers, the favourite flag comes from the
                    // is_favourite column rather than from the JSON.
                    String isFavourite=cursor.getString(cursor.getColumnIndex("is_favourite"));
                    CoursesItems coursesItem = new Gson().fromJson(coursesJson, CoursesItems.class);
                    coursesItem.is_favourite=isFavourite;
                    coursesItems.add(coursesItem);
                }

            }
            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return coursesItems;
    }

    /**
     * Reads only the first "video" detail row for the assignment. With no match, the caller gets a
     * new empty VideoPlayerAssignment.
     */
    @Override
    public VideoPlayerAssignment getVideoAssignment(String assignment_id) {
        VideoPlayerAssignment videoPlayerAssignment = new VideoPlayerAssignment();
        try {
            Cursor cursor = mDatabaseProvider.getAssignmentDetail(assignment_id,"video");
            if (cursor.moveToFirst()) {
                String assignmentItemsListJson = cursor.getString(cursor.getColumnIndex("assignment_detail_content"));
                videoPlayerAssignment = new Gson().fromJson(assignmentItemsListJson, VideoPlayerAssignment.class);

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return videoPlayerAssignment;
        }
        return videoPlayerAssignment;
    }

    /**
     * Unlike the video and flash card readers, this one loops over every matching row, and each
     * parse overwrites the previous one. If several "tutorial" rows share the assignment_id, the
     * last row wins.
     */
    @Override
    public TutorialModelAssignment getTutorialAssignment(String assignment_id) {
        TutorialModelAssignment tutorialModelAssignment = new TutorialModelAssignment();
        try {
            Cursor cursor = mDatabaseProvider.getAssignmentDetail(assignment_id,"tutorial");
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String tutorialAssignmentJson = cursor.getString(cursor.getColumnIndex("assignment_detail_content"));
                    tutorialModelAssignment = new Gson().fromJson(tutorialAssignmentJson, TutorialModelAssignment.class);
                }
            }
            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return tutorialModelAssignment;
    }

    /**
     * Same as getTutorialAssignment with the "quiz" type: the last matching row wins, and an empty
     * QuizModelAssignment is returned when there is none.
     */
    @Override
    public QuizModelAssignment getQuizAssignment(String assignment_id) {
        QuizModelAssignment quizModelAssignment = new QuizModelAssignment();
        try {
            Cursor cursor = mDatabaseProvider.getAssignmentDetail(assignment_id,"quiz");
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String quizAssignmentJson = cursor.getString(cursor.getColumnIndex("assignment_detail_content"));
                    quizModelAssignment = new Gson().fromJson(quizAssignmentJson, QuizModelAssignment.class);
                }
            }
            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return quizModelAssignment;
    }

    /**
     * Returns true only when the provider's result is above zero. There is no try/catch here, so
     * an exception from the provider reaches the caller instead of becoming false.
     */
    @Override
    public boolean addToFavouriteCourse(String CourseId, String isFavourite) {
        return mDatabaseProvider.addTofavouriteCourse(CourseId,isFavourite) > 0;
    }

    /**
     * Reads only the first matching row, applies the is_favourite column as the other course
     * readers do, and falls back to a new empty CoursesItems. Exceptions are printed with
     * printStackTrace rather than Timber.
     */
    @Override
    public CoursesItems getCourse(String course_id) {
        CoursesItems coursesItems = new CoursesItems();
        try {
            Cursor cursor = mDatabaseProvider.getCourse(course_id);
            if (cursor.moveToFirst()) {

                    String coursesItemsJson = cursor.getString(cursor.getColumnIndex("course_content"));
                    String isFavourite=cursor.getString(cursor.getColumnIndex("is_favourite"));
                    coursesItems = new Gson().fromJson(coursesItemsJson, CoursesItems.class);
                    coursesItems.is_favourite=isFavourite;

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coursesItems;
    }

    @Override
    public List<CoursesItems> getFavouritesCourses(String offset, String limit) {
        List<CoursesItems> coursesItems = new ArrayList<CoursesItems>();
        try {

            // As in getCategories, limit is passed before offset.
            Cursor cursor = mDatabaseProvider.getFavouritesCourse(limit, offset);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String coursesJson = cursor.getString(cursor.getColumnIndex("course_content"));
                    String isFavourite=cursor.getString(cursor.getColumnIndex("is_favourite"));
                    CoursesItems coursesItem = new Gson().fromJson(coursesJson, CoursesItems.class);
                    coursesItem.is_favourite=isFavourite;
                    coursesItems.add(coursesItem);

                }

            }

            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return coursesItems;
    }

    /**
     * Reads only the course_id column, with no JSON parsing. The ids come back as strings in
     * cursor order, and an empty list when there are no favourites.
     */
    @Override
    public List<String> getFavouritesCoursesId() {
        List<String> favouritesIds = new ArrayList<>();
        try {

            Cursor cursor = mDatabaseProvider.getFavouritesCourses();

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String FavouritesId = cursor.getString(cursor.getColumnIndex("course_id"));

                    favouritesIds.add(FavouritesId);
                }

            }

            cursor.close();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return favouritesIds;
    }


}
