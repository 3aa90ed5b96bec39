/*
 * Four kinds of audience: anonymous, any subscriber, and subscribed or not subscribed to
 * something.
 */
package pl.prilatro.obvolor.portal.models;

/**
 * Who may see restricted content.
 */
public enum RestrictionType {
    ANONYMOUS, SUBSCRIBER, SUBSCRIBED_TO, NOT_SUBSCRIBED_TO
}
