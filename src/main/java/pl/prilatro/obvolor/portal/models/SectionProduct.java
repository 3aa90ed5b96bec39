package pl.prilatro.obvolor.portal.models;

/**
 * A product as it stands in a section row.
 */
public class SectionProduct extends Product {
}
