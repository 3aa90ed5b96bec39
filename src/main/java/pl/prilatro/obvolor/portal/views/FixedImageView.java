/*
 * Plain AppCompatImageView subclass with the two standard constructors, for use from XML or code.
 * It adds no behaviour of its own.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of an offline episode row (offline_item_episode), sized by its row.
 */
public class FixedImageView extends AppCompatImageView {

    public FixedImageView(Context context) {
        super(context);
    }

    public FixedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
