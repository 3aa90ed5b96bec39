/*
 * An image view showing an age-rating badge, or nothing when the rating is null or unknown.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import pl.prilatro.obvolor.portal.R;

public class RatingView extends ImageView {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Only 1, 7, 12, 16 and 18 have icons. For example, 12 shows the twelve icon, while 13 clears
     * the image and hides the view.
     */
    public void setRating(Integer rating) {
        if (rating == null) {
            hide();
        } else {
            setVisibility(VISIBLE);
            switch (rating) {
                case 1:
                    setImageResource(R.drawable.ic_rating_1);
                    break;
                case 7:
                    setImageResource(R.drawable.ic_rating_7);
                    break;
                case 12:
                    setImageResource(R.drawable.ic_rating_12);
                    break;
                case 16:
                    setImageResource(R.drawable.ic_rating_16);
                    break;
                case 18:
                    setImageResource(R.drawable.ic_rating_18);
                    break;
                // Clears the previous icon so no stale badge stays behind, then hides the view.
                default:
                    setImageDrawable(null);
                    setVisibility(GONE);
                    break;
            }
        }
    }
}
