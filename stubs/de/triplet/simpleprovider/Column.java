/*
 * Stand-in for the SimpleProvider library's @Column, which no registry serves: marks a String
 * constant of a @Table class as a column name, with its SQLite type and constraints.
 */
package de.triplet.simpleprovider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    enum FieldType {
        INTEGER, TEXT
    }

    FieldType value();

    boolean primaryKey() default false;

    boolean unique() default false;
}
