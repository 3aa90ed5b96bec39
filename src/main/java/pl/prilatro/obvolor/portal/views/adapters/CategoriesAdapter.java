/*
 * Shows category names in a ListAdapter, which diffs each submitted list on a background thread
 * and updates only the rows that changed. A tap on a row passes that row's CategoryItem to the
 * OnCategorySelectedListener.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.category.CategoryItem;

public class CategoriesAdapter extends ListAdapter<CategoryItem, CategoriesAdapter.ViewHolder> {

    protected OnCategorySelectedListener onCategorySelectedListener;

    static final DiffUtil.ItemCallback<CategoryItem> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<CategoryItem>() {
        @Override
        public boolean areItemsTheSame(final CategoryItem oldItem, final CategoryItem newItem) {
            // Two rows count as the same category when their ids match, which lets moved or edited
            // categories animate instead of being replaced.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(final CategoryItem oldItem, final CategoryItem newItem) {
            // A matched row is rebound only when CategoryItem.equals reports a change.
            return Objects.equals(oldItem, newItem);
        }
    };

    public CategoriesAdapter() {
        super(DIFF_ITEM_CALLBACK);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_title_overlay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CategoryItem categoryItem = getItem(position);
        holder.categoryName.setText(categoryItem.getName());

        // The listener field is read when the row is clicked, not when it is bound, so it can be
        // set later but must be non-null by the time of a click.
        holder.itemView.setOnClickListener(v -> onCategorySelectedListener.onCategorySelected(categoryItem));
    }

    public void setOnCategorySelectedListener(final OnCategorySelectedListener onCategorySelectedListener) {
        this.onCategorySelectedListener = onCategorySelectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryName;

        public ViewHolder(final View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
            // A TextView only scrolls a marquee ellipsis while it is selected, so selecting it
            // here lets long names scroll if the layout enables that.
            categoryName.setSelected(true);
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoryItem categoryItem);
    }
}
