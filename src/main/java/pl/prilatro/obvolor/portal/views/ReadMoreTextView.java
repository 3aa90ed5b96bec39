/*
 * TextView that keeps the full text in fullText and shows a version derived from it. Collapsed, it
 * shows trimLines lines followed by the "more" text; expanded, it shows the whole text followed by
 * the "less" text. Every setter, and each layout with changed bounds, calls refresh, which
 * rebuilds the shown text from the stored state. The updating flag stops that rebuilt text from
 * being stored as a new full text, and LinkMovementMethod delivers clicks on the span.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text cut to a number of lines and followed by a clickable "more" text; clicking it shows the
 * whole text followed by a clickable "less" text, which cuts it again. The listener hears both.
 */
public class ReadMoreTextView extends AppCompatTextView {

    public interface ReadMoreTextViewListener {
        void showMoreClicked();

        void lessMoreClicked();
    }

    private CharSequence fullText = "";
    private CharSequence trimCollapsedText = "";
    private CharSequence trimExpandedText = "";
    /**
     * MAX_VALUE means no trimming until setTrimLines is called.
     */
    private int trimLines = Integer.MAX_VALUE;
    private int colorClickableText;
    private boolean expanded;
    private ReadMoreTextViewListener listener;
    private boolean updating;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // The clickable text takes the text colour at construction until setColorClickableText
        // changes it.
        colorClickableText = getCurrentTextColor();
    }

    public void setTrimCollapsedText(CharSequence text) {
        trimCollapsedText = text;
        refresh();
    }

    public void setTrimExpandedText(CharSequence text) {
        trimExpandedText = text;
        refresh();
    }

    public void setTrimLines(int lines) {
        trimLines = lines;
        refresh();
    }

    public void setColorClickableText(int color) {
        colorClickableText = color;
        refresh();
    }

    public void setListener(ReadMoreTextViewListener listener) {
        this.listener = listener;
    }

    /** Acts as a click on the "more" (or "less") text. */
    public void performReadMoreClick() {
        // The state is toggled first, so the listener hears the state just entered.
        expanded = !expanded;
        refresh();
        if (listener != null) {
            if (expanded) {
                listener.showMoreClicked();
            } else {
                listener.lessMoreClicked();
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set by refresh is displayed but is not kept as the full text.
        if (updating) {
            super.setText(text, type);
            return;
        }
        // A null text is stored as empty, so measuring and subSequence always have a sequence to
        // work on.
        fullText = text == null ? "" : text;
        super.setText(text, type);
        refresh();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Posted so the text is rebuilt after this layout pass ends, trimming again at the new
            // width.
            post(this::refresh);
        }
    }

    private void refresh() {
        CharSequence shown = display();
        updating = true;
        super.setText(shown, BufferType.SPANNABLE);
        updating = false;
    }

    private CharSequence display() {
        if (expanded) {
            return withClickable(fullText, trimExpandedText);
        }
        Layout layout = getLayout();
        // Before the first layout there is no width to measure against, so the full text is shown
        // untrimmed. The refresh posted from onLayout trims it later.
        if (layout == null || getWidth() == 0) {
            return fullText;
        }
        // The full text is measured again at the content width. The displayed layout may already
        // hold the trimmed text.
        StaticLayoutHolder measured = new StaticLayoutHolder(fullText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight());
        if (measured.lineCount() <= trimLines) {
            return fullText;
        }
        // This leaves room for the space and the clickable text; if line trimLines-1 ends at 120
        // and the clickable text has 4 characters, the first 115 characters are kept.
        int end = measured.lineEnd(trimLines - 1) - trimCollapsedText.length() - 1;
        // Very short lines can push end below zero; the text is then cut to nothing and only the
        // space and clickable text remain.
        if (end < 0) {
            end = 0;
        }
        return withClickable(fullText.subSequence(0, end), trimCollapsedText);
    }

    private CharSequence withClickable(CharSequence text, CharSequence clickable) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // With an empty clickable text nothing is appended, so collapsed text is cut without a
        // link.
        if (clickable.length() == 0) {
            return builder;
        }
        builder.append(' ');
        int start = builder.length();
        builder.append(clickable);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                performReadMoreClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Only the colour is set, so the default link underline is not drawn.
                paint.setColor(colorClickableText);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The full text laid out at the view's width, to find where the trimmed lines end. */
    private static final class StaticLayoutHolder {
        private final Layout layout;

        StaticLayoutHolder(CharSequence text, TextPaint paint, int width) {
            // The width is kept at least 1, so a view narrower than its padding still builds a
            // layout.
            layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).build();
        }

        int lineCount() {
            return layout.getLineCount();
        }

        int lineEnd(int line) {
            return layout.getLineEnd(line);
        }
    }
}
