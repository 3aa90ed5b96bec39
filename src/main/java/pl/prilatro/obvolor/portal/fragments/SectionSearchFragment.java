/*
 * Shows one search-result section as a horizontal strip of products under a title that carries the
 * result count, and forwards taps on products to the action helper. The views, searchDetails,
 * itemSizeResolver and actionHelper must all be set before setup runs, and the products must be
 * handed in through setProductList before then. Each tap is reported with a source string built
 * from the section's title, so the action helper can tell which search section it came from.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter;
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener;

public class SectionSearchFragment extends BaseFragment implements ProductClickListener {

    /**
     * A single adapter per fragment instance; setup gives it the click listener, the list and the
     * item size, in that order.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    protected SearchDetails searchDetails;
    protected RecyclerView products;
    protected TextView sectionTitle;
    protected TextView viewAll;
    protected TextView viewAllSeparator;
    protected ItemSizeResolver itemSizeResolver;
    protected ActionHelper actionHelper;
    protected List<Product> productList;


    protected void setup() {
        products.setHasFixedSize(true);

        sectionTitle.setVisibility(View.VISIBLE);
        String title = ResProvider.INSTANCE.getString(searchDetails.getSection().getTitleRes());
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(title);

        // The count is added only when a list was given: a list of 3 products turns the title into
        // "Title (3)", while a null list leaves the bare title.
        if (productList != null) {
            sb.append(" (");
            sb.append(Integer.toString(productList.size()));
            sb.append(")");
        }
        sectionTitle.setText(sb);

        adapter.setupClickListener(this);
        adapter.submitList(productList);

        products.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Item width and height are measured against the strip after its horizontal layout manager
        // is set. They reach the adapter before setAdapter, so the first binding already uses
        // them.
        ItemSizeResolver.LayoutParams params = itemSizeResolver.calculateMetricsAndUpdateDecorations(products, ItemSizeResolver.Type.SectionList);
        adapter.setupSize(params.getWidth(), params.getHeight(), searchDetails.getSection().getTitleMaxLines());
        products.setAdapter(adapter);

        // This section never offers the "view all" link or its separator; both are hidden every
        // time setup runs.
        viewAll.setVisibility(View.GONE);
        viewAllSeparator.setVisibility(View.GONE);
    }

    @Override
    public void productClicked(Product product) {
        // The source reads "search/" followed by the section's localized title, for example
        // "search/Movies".
        final String source = "search/" + ResProvider.INSTANCE.getString(searchDetails.getSection().getTitleRes());
        actionHelper.onClicked(product, false, source, searchDetails);
    }

    /**
     * Only stores the list. It has to be called before setup to have any effect, because only
     * setup pushes the list into the adapter and the title.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
