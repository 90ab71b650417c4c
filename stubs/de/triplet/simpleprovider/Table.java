/*
 * Stand-in for the SimpleProvider library's @Table, which no registry serves: marks a member class
 * of an AbstractProvider whose @Column constants make up one table.
 */
package de.triplet.simpleprovider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
}
