// Stand-in for contrarywind wheelview (com.contrarywind:wheelview, forked): a vertical wheel that draws
// the visible items around the current one; dragging moves it item by item and, on release, reports a
// changed item to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, FILL_CENTER }

    public float centerOffset = 0.35f;
    public int centerLabelOffset = 10;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int current, downItem, visible = 5, gravity = Gravity.CENTER, colorOut = 0xFFA8A8A8, colorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    private boolean cyclic = true, alphaGradient, centerLabel = true;
    private float lineSpace = 1.6f, offset, lastY;
    private String label, maxText;
    private DividerType dividerType = DividerType.FILL;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
    }

    public void setAdapter(WheelAdapter adapter) { this.adapter = adapter; requestLayout(); invalidate(); }
    public WheelAdapter getAdapter() { return adapter; }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }
    public void setCyclic(boolean b) { cyclic = b; invalidate(); }
    public void setTextSize(float size) { if (size > 0) { paint.setTextSize(size * density); requestLayout(); } }
    public void setLineSpacingMultiplier(float m) { if (m > 0) { lineSpace = Math.max(1f, Math.min(4f, m)); requestLayout(); } }
    public void setDividerColor(int c) { dividerColor = c; invalidate(); }
    public void setDividerType(DividerType t) { if (t != null) dividerType = t; invalidate(); }
    public void setTextColorCenter(int c) { colorCenter = c; invalidate(); }
    public void setTextColorOut(int c) { colorOut = c; invalidate(); }
    public void setItemsVisibleCount(int n) { if (n > 0) { visible = n % 2 == 0 ? n + 1 : n; requestLayout(); } }
    public void setAlphaGradient(boolean b) { alphaGradient = b; invalidate(); }
    public void setLabel(String s) { label = s; invalidate(); }
    public void isCenterLabel(boolean b) { centerLabel = b; invalidate(); }
    public void setGravity(int g) { gravity = g; invalidate(); }
    // linked option pickers only; a single wheel draws the same either way
    public void setIsOptions(boolean b) {}
    public void setMaxText(String s) { maxText = s; requestLayout(); }

    public int getItemsCount() { return adapter == null ? 0 : adapter.getItemsCount(); }

    private int index(int i) {
        int n = getItemsCount();
        if (n == 0) return Math.max(0, i);
        return cyclic ? (i % n + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    public int getCurrentItem() { return index(current); }

    public void setCurrentItem(int i) { current = i; offset = 0; invalidate(); }

    private float itemHeight() { return paint.getTextSize() * lineSpace; }

    private String text(int i) {
        String s = String.valueOf(adapter.getItem(index(i)));
        return centerLabel || label == null ? s : s + label;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        String widest = maxText == null ? "" : maxText;
        if (maxText == null) for (int i = 0; i < getItemsCount(); i++) if (text(i).length() > widest.length()) widest = text(i);
        float w = paint.measureText(widest + (centerLabel && label != null ? label : "")) + centerLabelOffset + 32 * density;
        setMeasuredDimension(resolveSize((int) w, widthSpec), resolveSize((int) (itemHeight() * visible), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount(), cur = getCurrentItem(), w = getWidth();
        float ih = itemHeight(), cy = getHeight() / 2f, pad = 16 * density;
        paint.setColor(dividerColor);
        if (dividerType == DividerType.FILL_CENTER) canvas.drawRect(0, cy - ih / 2, w, cy + ih / 2, paint);
        else {
            canvas.drawLine(0, cy - ih / 2, w, cy - ih / 2, paint);
            canvas.drawLine(0, cy + ih / 2, w, cy + ih / 2, paint);
        }
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = -visible / 2 - 1; n > 0 && i <= visible / 2 + 1; i++) {
            if (!cyclic && (cur + i < 0 || cur + i >= n)) continue;
            String t = text(cur + i);
            float y = cy + i * ih + offset, tw = paint.measureText(t);
            boolean center = Math.abs(y - cy) < ih / 2;
            paint.setColor(center ? colorCenter : colorOut);
            if (alphaGradient) paint.setAlpha((int) (Color.alpha(paint.getColor()) * Math.max(0f, 1 - Math.abs(y - cy) / (cy + ih))));
            float x = g == Gravity.LEFT ? pad : g == Gravity.RIGHT ? w - tw - pad : (w - tw) / 2, base = y + paint.getTextSize() * centerOffset;
            canvas.drawText(t, x, base, paint);
            if (center && centerLabel && label != null) canvas.drawText(label, x + tw + centerLabelOffset, base, paint);
        }
    }

    /**
     * Only plain dragging is handled, with no fling or eased settle; the library's WheelView keeps
     * scrolling with inertia after a fast swipe and animates onto the nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int n = getItemsCount();
        if (n == 0) return false;
        float ih = itemHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                current = downItem = getCurrentItem();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += e.getY() - lastY;
                lastY = e.getY();
                while (offset > ih / 2 && (cyclic || current > 0)) { current--; offset -= ih; }
                while (offset < -ih / 2 && (cyclic || current < n - 1)) { current++; offset += ih; }
                offset = Math.max(-ih / 2, Math.min(ih / 2, offset));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                current = getCurrentItem();
                if (current != downItem && listener != null) listener.onItemSelected(current);
        }
        invalidate();
        return true;
    }
}
