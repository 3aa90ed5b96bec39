/*
 * Product implements this interface, and its getLogo returns null when the product has no logos.
 */
package pl.prilatro.obvolor.portal.models;

/**
 * Source of a logo image.
 */
public interface LogosSource {
    ImagesSource getLogo();
}
