package pl.prilatro.obvolor.portal.models;

/**
 * Common base for bookmarks, holding a profile that is set after construction.
 */
public abstract class BaseBookmark {
    public void setProfile(BasicProfile profile) {
        this.profile = profile;
    }

    protected BasicProfile profile;
}
