/*
 * Supplies the five spacing values that ParametrizedItemDecorator asks for, each returned
 * unchanged from a protected field. The fields start at zero and are filled by
 * SectionItemDecorator_ from item dimension resources.
 */
package pl.prilatro.obvolor.portal.views.adapters;

public class SectionItemDecorator extends ParametrizedItemDecorator {

    protected int spaceSizeTop;

    protected int spaceSizeBottom;

    protected int spaceSizeStart;

    protected int spaceSizeEnd;

    protected int spaceSizeBetweenElements;

    @Override
    public int getSpaceSizeTop() {
        return spaceSizeTop;
    }

    @Override
    public int getSpaceSizeBottom() {
        return spaceSizeBottom;
    }

    @Override
    public int getSpaceSizeStart() {
        return spaceSizeStart;
    }

    @Override
    public int getSpaceSizeEnd() {
        return spaceSizeEnd;
    }

    @Override
    public int getSpaceSizeBetweenElements() {
        return spaceSizeBetweenElements;
    }
}
