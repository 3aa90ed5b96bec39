/*
 * Wraps one product as a section element; the no-argument constructor leaves item null, and
 * Section.getItems skips such elements.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import lombok.Setter;

/**
 * One element of a section; the JSON wraps each product in an "item".
 */
@Getter
@Setter
public class SectionElement {
    private SectionProduct item;

    public SectionElement() {
    }

    public SectionElement(SectionProduct item) {
        this.item = item;
    }
}
