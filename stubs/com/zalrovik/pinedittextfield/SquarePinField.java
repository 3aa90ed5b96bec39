// Stands in for: com.zalrovik.pinedittextfield.SquarePinField, the PIN field of the PinEditTextField library
// (com.poovam.pinedittextfield; not served by any registry).
package com.zalrovik.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text for a PIN of a fixed number of digits, drawn as one square per digit with the typed digit
 * in it. Its text is the PIN typed so far.
 */
public class SquarePinField extends AppCompatEditText {
    /**
     * Always four here; the library reads the field count from an XML attribute and can call a
     * listener once every field is filled, which this stub never does.
     */
    private static final int NUMBER_OF_FIELDS = 4;
    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_FIELDS)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) (48 * getResources().getDisplayMetrics().density);
        int width = resolveSize(side * NUMBER_OF_FIELDS + side / 4 * (NUMBER_OF_FIELDS - 1), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(side, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getWidth() / (NUMBER_OF_FIELDS * 4f + NUMBER_OF_FIELDS - 1);
        float side = Math.min(gap * 4, getHeight());
        CharSequence text = getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        fieldPaint.setColor(getCurrentTextColor());
        float stroke = fieldPaint.getStrokeWidth() / 2;
        for (int i = 0; i < NUMBER_OF_FIELDS; i++) {
            float left = i * (side + gap);
            canvas.drawRect(left + stroke, stroke, left + side - stroke, side - stroke, fieldPaint);
            if (text != null && i < text.length()) {
                float baseline = side / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText("\u2022", left + side / 2, baseline, textPaint);
            }
        }
    }
}
