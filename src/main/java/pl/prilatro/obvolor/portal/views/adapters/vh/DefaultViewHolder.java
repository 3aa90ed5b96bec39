/*
 * A base holder for list rows that pairs an item view with a listener of type L, leaving
 * subclasses to fill the view from an item of type T.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DefaultViewHolder<T, L> extends RecyclerView.ViewHolder {

    public L listener;

    public DefaultViewHolder(View itemView, L l) {
        super(itemView);
        this.listener = l;
    }

    public abstract void bindData(T data, int position);

    public View getItemView() {
        return itemView;
    }

    public Context context() {
        return itemView.getContext();
    }

}
