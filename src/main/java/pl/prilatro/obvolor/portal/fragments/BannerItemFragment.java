/*
 * Shows one banner product picked at random from a section, with artwork, an optional cover
 * overlay, a badge, a title, a description and an optional action button. setup first sizes the
 * image from the screen width. getRandomProduct then finds the section through the
 * SectionProviderHolder on the parent fragment or activity and keeps only the items active at the
 * current time. updateView fills the views from the chosen product and hands images to
 * ImageLoaderBridge, whose shared callback hides the progress bar on both success and failure.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;

import java.util.List;
import java.util.Random;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionProduct;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver;
import pl.prilatro.obvolor.portal.views.BadgeView;

public class BannerItemFragment extends BaseFragment {
    /**
     * Width-to-height ratios used in setup: 1.4 on phones and 16:9 on tablets.
     */
    final float PHONE_AR = 1.4f;
    final float TAB_AR = 16 / 9f;
    protected ItemSizeResolver itemSizeResolver;
    protected int parentPadding;
    protected int sectionId;
    protected ImageView image;
    protected ProgressBar progress;
    protected ImageView imageCover;
    protected TextView titleView;
    protected TextView descriptionView;
    protected View buttonLayout;
    protected TextView buttonText;
    protected View separator;
    protected BadgeView badgeView;
    protected TimeProvider timeProvider;
    protected ImageLoaderBridge imageLoaderBridge;
    protected ActionHelper actionHelper;
    protected CoverHelper coverHelper;
    private SectionProduct banner;
    /**
     * Both outcomes hide the progress bar, with a guard in case progress is null.
     */
    ImageLoaderBridge.SimpleImageLoadingCallback imageLoadingCallback = new ImageLoaderBridge.SimpleImageLoadingCallback() {
        @Override
        public void onSuccess() {
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError() {
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    };

    protected void setup() {
        // The height is computed only if the view has none yet. For example, a 1080 px wide phone
        // with parentPadding 40 gets (1080 - 80) / 1.4 = 714 px after int truncation.
        if (image.getHeight() <= 0)
            image.setHeight((int) ((itemSizeResolver.getDeviceScreenWidth() - parentPadding * 2) /
                    (isTablet() ? TAB_AR : PHONE_AR)));
        SectionProduct randomProduct = getRandomProduct();
        // Stored even when null, so banner always holds the latest pick.
        this.banner = randomProduct;
        if (randomProduct != null) {
            updateView(randomProduct);
        }
    }

    private void updateView(final SectionProduct product) {
        progress.setVisibility(View.VISIBLE);
        // Tablets load horizontal artwork and phones load square artwork, in line with the ratios
        // used for the height.
        ImageLoaderBridge.ImageType imageType = isTablet() ? ImageLoaderBridge.ImageType.HORIZONTAL : ImageLoaderBridge.ImageType.SQUARE;
        imageLoaderBridge.pickArtwork(product, imageType)
                .setCallback(imageLoadingCallback)
                .loadInto(image);

        updateCoverImage(product);
        updateBadge(product);

        // Episodes show the serial title instead of their own, and the lead stands in for an empty
        // description.
        final String title = product.isEpisode() ? product.getSerialTitle() : product.getTitle(),
                description = TextUtils.isEmpty(product.getDescription()) ? product.getLead() : product.getDescription();

        titleView.setText(title);
        // Html.fromHtml is called only on a non-empty description; an empty or null one is set as
        // is.
        descriptionView.setText(!TextUtils.isEmpty(description) ? Html.fromHtml(description) : description);
        // Without an app URL, the button and separator become INVISIBLE rather than GONE, so they
        // still take up their space in the layout.
        if (TextUtils.isEmpty(product.getUrlApp())) {
            buttonLayout.setVisibility(View.INVISIBLE);
            separator.setVisibility(View.INVISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            buttonLayout.setOnClickListener(v -> actionHelper.follow(product.getUrlApp()));
            separator.setVisibility(View.VISIBLE);
            // Uses the info_more_long string when the product has no label of its own.
            String buttonTextString = TextUtils.isEmpty(product.getButtonLabel()) ? ResProvider.INSTANCE.getString(R.string.info_more_long)
                    : product.getButtonLabel();
            buttonText.setText(buttonTextString);
        }

    }

    private void updateCoverImage(Product product) {
        CoverImage coverImage = coverHelper.getCoverImageFromProduct(product);
        if (coverImage != null) {
            imageCover.setVisibility(View.VISIBLE);
            if (isTablet()) {
                imageLoaderBridge.pickHorizontalCoverMain(coverImage, ImageLoaderBridge.CoverType.COVERS).loadInto(imageCover);
            } else {
                imageLoaderBridge.pickVerticalCoverMain(coverImage, ImageLoaderBridge.CoverType.COVERS).loadInto(imageCover);
            }
        } else {
            imageCover.setVisibility(View.GONE);
        }
    }

    private SectionProduct getRandomProduct() {
        Section sectionById = getProvider().getProvider().getSectionById(sectionId);
        if (sectionById == null) {
            return null;
        }

        // Only items positioned for the current instant are candidates; the second argument is
        // passed as null.
        List<SectionProduct> items = sectionById.getItemsByTimePosition(timeProvider.instantNow(), null);
        if (items.isEmpty()) {
            return null;
        }
        // A fresh Random picks uniformly each time; a section with 3 active items gives index 0, 1
        // or 2.
        return items.get(new Random().nextInt(items.size()));
    }

    private void updateBadge(Product product) {
        ProductBadgeUi badge = BadgeHelper_.getInstance_(getContext()).getBadgeFromProduct(product);
        if (badge != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadge(badge, BadgeView.Presentation.SECTION);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * The parent fragment is checked before the activity. If neither provides sections, a
     * RuntimeException is thrown.
     */
    private SectionFragment.SectionProviderHolder getProvider() {
        if (getParentFragment() instanceof SectionFragment.SectionProviderHolder)
            return (SectionFragment.SectionProviderHolder) getParentFragment();
        if (getActivity() instanceof SectionFragment.SectionProviderHolder)
            return (SectionFragment.SectionProviderHolder) getActivity();
        throw new RuntimeException("parent must implement SectionProviderHolder iface");
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
