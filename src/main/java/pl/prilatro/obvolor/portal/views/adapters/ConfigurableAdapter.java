/*
 * Lets callers size the large items, refresh the data and reach the underlying
 * RecyclerView.Adapter without knowing the concrete adapter type.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface ConfigurableAdapter {

    void setBigItemWidth(int width);

    void setBigItemHeight(int height);

    void notifyDataSetChanged();

    RecyclerView.Adapter asAdapter();

}
