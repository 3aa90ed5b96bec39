/*
 * Lombok adds getters for the id and name. The protected fields can be reached from subclasses and
 * this package.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * A named dictionary entry (genre, country, person, language).
 */
@Getter
public class Dictionary {
    protected int id;
    protected String name;
}
