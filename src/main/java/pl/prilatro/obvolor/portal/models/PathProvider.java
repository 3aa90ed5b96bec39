/*
 * This interface has a single abstract method, so a screen can also supply it as a lambda.
 */
package pl.prilatro.obvolor.portal.models;

/**
 * A screen that tells its navigation path.
 */
public interface PathProvider {
    String getPath();
}
