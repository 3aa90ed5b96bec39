package pl.prilatro.obvolor.portal.models;

import java.util.ArrayList;

/**
 * Products recommended for a product or a serial.
 */
public class Recommendations extends ArrayList<Product> {
}
