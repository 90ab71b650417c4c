/*
 * Checks SQLiteDatabaseImpl on the database set up through DatabaseProvider. It covers categories,
 * courses with paging and favourites, sections with nested subsections, assignments and their
 * per-type details, and title search on several words. Each test writes through the add methods
 * and reads back through the matching getters. Misses come back as empty objects or lists, and
 * null or empty input to an add gives false. The course helper is public, so screen tests in other
 * packages seed data the same way.
 */
package com.dravanex.golearningbus.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravanex.golearningbus.BuildConfig;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDatabaseImplTest {

    private SQLiteDatabaseImpl mDatabase;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(DatabaseProvider.class, BuildConfig.APPLICATION_ID);
        mDatabase = new SQLiteDatabaseImpl(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a course with only id, category and title set; every other field keeps its default,
     * which lets tests check what the database fills in, such as is_favourite.
     */
    public static CoursesItems course(String id, String categoryId, String title) {
        CoursesItems item = new CoursesItems();
        item.course_id = id;
        item.category_id = categoryId;
        item.title = title;
        return item;
    }

    /**
     * Reduces a course list to its ids in list order, so order assertions compare plain strings.
     */
    private static List<String> ids(List<CoursesItems> courses) {
        List<String> ids = new ArrayList<>();
        for (CoursesItems course : courses) {
            ids.add(course.course_id);
        }
        return ids;
    }

    @Test
    public void categoriesAreStoredAndReadBack() {
        CategoriesItem first = new CategoriesItem();
        first.category_id = "1";
        CategoriesItem second = new CategoriesItem();
        second.category_id = "2";

        assertTrue(mDatabase.addCategories(Arrays.asList(first, second)));

        // Both rows come back, 1 before 2, within the "0" and "10" window passed as strings.
        List<CategoriesItem> categories = mDatabase.getCategories("0", "10");
        assertEquals(2, categories.size());
        assertEquals("1", categories.get(0).category_id);
        assertEquals("2", categories.get(1).category_id);
        // An empty list and null are both refused with false, so callers can tell that nothing was
        // stored.
        assertFalse(mDatabase.addCategories(new ArrayList<CategoriesItem>()));
        assertFalse(mDatabase.addCategories(null));
    }

    @Test
    public void coursesOfACategoryComeInCourseIdOrderPagedByLimitAndOffset() {
        // Courses go in from 12 down to 1, so the ascending result proves sorting rather than
        // insertion order. The 9 to 10 step also shows that ids compare as numbers, since text
        // order would put "10" before "2".
        for (int id = 12; id >= 1; id--) {
            assertTrue(mDatabase.addCourse(course(String.valueOf(id), "1", "Course " + id)));
        }
        mDatabase.addCourse(course("100", "2", "Other"));

        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"),
                ids(mDatabase.getCourses("1", "10", "0")));
        assertEquals(Arrays.asList("11", "12"), ids(mDatabase.getCourses("1", "10", "10")));
        // The helper never sets is_favourite, yet it reads back as "0".
        assertEquals("0", mDatabase.getCourses("1", "1", "0").get(0).is_favourite);
        assertEquals(Arrays.asList("100"), ids(mDatabase.getCoursesById("100", "10", "0")));
        assertFalse(mDatabase.addCourse(null));
    }

    @Test
    public void oneCourseByIdOrAnEmptyCourseOnAMiss() {
        mDatabase.addCourse(course("7", "1", "Algebra"));

        CoursesItems found = mDatabase.getCourse("7");
        assertEquals("Algebra", found.title);
        assertEquals("0", found.is_favourite);
        // A missing id still returns a CoursesItems, only with a null course_id, so callers get an
        // object rather than null.
        assertNull(mDatabase.getCourse("8").course_id);
    }

    @Test
    public void favouriteIsSetListedAndClearedAgain() {
        mDatabase.addCourse(course("1", "1", "Algebra"));
        mDatabase.addCourse(course("2", "1", "Geometry"));

        // The second argument is the flag value: "1" marks course 2, and only course 2 then
        // appears in both the favourites list and the id list.
        assertTrue(mDatabase.addToFavouriteCourse("2", "1"));
        assertEquals(Arrays.asList("2"), ids(mDatabase.getFavouritesCourses("0", "10")));
        assertEquals("1", mDatabase.getFavouritesCourses("0", "10").get(0).is_favourite);
        assertEquals(Arrays.asList("2"), mDatabase.getFavouritesCoursesId());
        assertEquals("1", mDatabase.getCourse("2").is_favourite);

        // Writing "0" clears the mark, which empties both favourites queries again.
        assertTrue(mDatabase.addToFavouriteCourse("2", "0"));
        assertTrue(mDatabase.getFavouritesCourses("0", "10").isEmpty());
        assertTrue(mDatabase.getFavouritesCoursesId().isEmpty());
        // An unknown course id changes no row and so returns false.
        assertFalse(mDatabase.addToFavouriteCourse("99", "1"));
    }

    @Test
    public void sectionsComeWithTheirOwnSubsectionsAndADuplicateSectionFails() {
        SectionsItems first = new SectionsItems();
        first.section_id = "1";
        first.course_id = "5";
        SectionsItems second = new SectionsItems();
        second.section_id = "2";
        second.course_id = "5";
        assertTrue(mDatabase.addSections(first));
        assertTrue(mDatabase.addSections(second));
        // Adding section 2 a second time returns false.
        assertFalse(mDatabase.addSections(second));
        for (String[] ids : new String[][]{{"10", "1"}, {"11", "1"}, {"20", "2"}}) {
            SubSectionsItems subSection = new SubSectionsItems();
            subSection.subsection_id = ids[0];
            subSection.section_id = ids[1];
            subSection.course_id = "5";
            assertTrue(mDatabase.addSubSections(subSection));
        }

        // Each section carries only its own subsections: section 1 gets 10 and 11 in that order,
        // and section 2 gets only 20.
        List<SectionsItems> sections = mDatabase.getSections("5");
        assertEquals(2, sections.size());
        assertEquals(2, sections.get(0).subsections.size());
        assertEquals("11", sections.get(0).subsections.get(1).subsection_id);
        assertEquals(1, sections.get(1).subsections.size());
        assertEquals("20", sections.get(1).subsections.get(0).subsection_id);
    }

    @Test
    public void assignmentsOfASubsection() {
        // Assignments 2 and 1 belong to subsection 10, and 3 to subsection 11. The query for 10
        // returns 1 then 2, sorted by assignment id, and leaves out 3.
        for (String[] ids : new String[][]{{"2", "10"}, {"1", "10"}, {"3", "11"}}) {
            AssignmentItems assignment = new AssignmentItems();
            assignment.assignment_id = ids[0];
            assignment.subsection_id = ids[1];
            assertTrue(mDatabase.addAssignment(assignment));
        }

        List<AssignmentItems> assignments = mDatabase.getAssignments("10");
        assertEquals(2, assignments.size());
        assertEquals("1", assignments.get(0).assignment_id);
        assertEquals("2", assignments.get(1).assignment_id);
    }

    @Test
    public void assignmentDetailsAreFoundByIdAndKeptApartByType() {
        TutorialModelAssignment tutorial = new TutorialModelAssignment();
        tutorial.assignment_id = "1";
        QuizModelAssignment quiz = new QuizModelAssignment();
        quiz.assignment_id = "2";
        VideoPlayerAssignment video = new VideoPlayerAssignment();
        video.assignment_id = "3";
        FlashCardModelAssignment flashCard = new FlashCardModelAssignment();
        flashCard.assignment_id = "4";
        assertTrue(mDatabase.addTutorialAssignment(tutorial));
        assertTrue(mDatabase.addQuizAssignment(quiz));
        assertTrue(mDatabase.addVideoAssignment(video));
        // Flash cards take a second key, here "letters", which must match again on lookup.
        assertTrue(mDatabase.addFlashCard(flashCard, "letters"));

        assertEquals("1", mDatabase.getTutorialAssignment("1").assignment_id);
        assertEquals("2", mDatabase.getQuizAssignment("2").assignment_id);
        assertEquals("3", mDatabase.getVideoAssignment("3").assignment_id);
        assertEquals("4", mDatabase.getFlashCard("4", "letters").assignment_id);
        // Each assignment type is stored apart: asking one type for another type's id, or for a
        // flash card under "words", gives an empty object with a null assignment_id.
        assertNull(mDatabase.getQuizAssignment("1").assignment_id);
        assertNull(mDatabase.getTutorialAssignment("2").assignment_id);
        assertNull(mDatabase.getVideoAssignment("4").assignment_id);
        assertNull(mDatabase.getFlashCard("4", "words").assignment_id);
        assertFalse(mDatabase.addQuizAssignment(null));
    }

    @Test
    public void titleSearchNeedsEveryWord() {
        mDatabase.addCourse(course("1", "1", "Basic Algebra"));
        mDatabase.addCourse(course("2", "1", "Advanced Algebra"));
        mDatabase.addCourse(course("3", "1", "Basic Geometry"));

        // The query is trimmed and matched word by word without regard to case, and a course must
        // contain every word, so "basic algebra" hits only course 1.
        assertEquals(Arrays.asList("1"), ids(mDatabase.searchCourses(" basic algebra ")));
        assertEquals(Arrays.asList("1", "2"), ids(mDatabase.searchCourses("Algebra")));
        // Basic matches courses 1 and 3, but no title contains Calculus, so the result is empty.
        assertTrue(mDatabase.searchCourses("Basic Calculus").isEmpty());
    }
}
