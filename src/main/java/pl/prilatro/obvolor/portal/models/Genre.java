/*
 * Adds no members to Dictionary, so only the type itself differs.
 */
package pl.prilatro.obvolor.portal.models;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Genre extends Dictionary { }
