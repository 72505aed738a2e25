/*
 * Base Drawable that forwards most Drawable calls to an optional wrapped drawable, falling back to
 * Drawable's own behavior when there is none. A subclass can then add drawing over an existing
 * background. Many setters update both this drawable and the wrapped one, so bounds and hotspots
 * match. wrappedCallback relays invalidation and scheduling from the wrapped drawable to this
 * drawable's host, so changes in the background repaint the view.
 */
package app.watermark.overlay;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

abstract class WrappedDrawable extends Drawable {
    /**
     * May be null; every method checks before using it.
     */
    private final Drawable wrapped;

    /**
     * Passes the wrapped drawable's invalidation and scheduling on to this drawable's callback.
     */
    private final Callback wrappedCallback = new Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            // super.getCallback is read because this class's getCallback returns the wrapped
            // drawable's callback, which after the first draw is this relay itself. Calling it
            // would loop back here. Passing WrappedDrawable.this instead of who lets the host
            // match the drawable it actually holds.
            Callback callback = WrappedDrawable.super.getCallback();
            if (callback != null) {
                callback.invalidateDrawable(WrappedDrawable.this);
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            Callback callback = WrappedDrawable.super.getCallback();
            if (callback != null) {
                callback.scheduleDrawable(WrappedDrawable.this, what, when);
            }
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            Callback callback = WrappedDrawable.super.getCallback();
            if (callback != null) {
                callback.unscheduleDrawable(WrappedDrawable.this, what);
            }
        }
    };

    public WrappedDrawable(Drawable drawable) {
        wrapped = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            // The relay is attached at the first draw, not in the constructor. Until then the
            // wrapped drawable's invalidations do not reach the host. The check avoids resetting
            // it every frame.
            if (wrapped.getCallback() != wrappedCallback) {
                wrapped.setCallback(wrappedCallback);
            }
            wrapped.draw(canvas);
        }
    }

    @Override
    public int getAlpha() {
        return wrapped != null ? wrapped.getAlpha() : super.getAlpha();
    }

    @Override
    public Callback getCallback() {
        // After the first draw this returns wrappedCallback. The host's callback stays in
        // Drawable's own field.
        return wrapped != null ? wrapped.getCallback() : super.getCallback();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped != null ? wrapped.getChangingConfigurations() : super.getChangingConfigurations();
    }

    @Override
    public ColorFilter getColorFilter() {
        return wrapped != null ? wrapped.getColorFilter() : super.getColorFilter();
    }

    @Override
    public ConstantState getConstantState() {
        // Copies made from this state rebuild only the wrapped drawable.
        return wrapped != null ? wrapped.getConstantState() : super.getConstantState();
    }

    @Override
    public Rect getDirtyBounds() {
        return wrapped != null ? wrapped.getDirtyBounds() : super.getDirtyBounds();
    }

    @Override
    public void getHotspotBounds(Rect outRect) {
        if (wrapped != null) {
            wrapped.getHotspotBounds(outRect);
        } else {
            super.getHotspotBounds(outRect);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // A view sizing to its background follows the wrapped drawable's intrinsic size.
        return wrapped != null ? wrapped.getIntrinsicHeight() : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : super.getIntrinsicWidth();
    }

    @Override
    public int getLayoutDirection() {
        return wrapped != null ? wrapped.getLayoutDirection() : super.getLayoutDirection();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped != null ? wrapped.getMinimumHeight() : super.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped != null ? wrapped.getMinimumWidth() : super.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        // getOpacity must return a value, and with nothing wrapped the subclass paints over only
        // part of the area, so TRANSLUCENT is reported.
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(Outline outline) {
        if (wrapped != null) {
            wrapped.getOutline(outline);
        } else {
            super.getOutline(outline);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        // When set as a view background, this padding comes from the wrapped drawable.
        return wrapped != null ? wrapped.getPadding(padding) : super.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrapped != null ? wrapped.getState() : super.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped != null ? wrapped.getTransparentRegion() : super.getTransparentRegion();
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs) throws IOException, XmlPullParserException {
        if (wrapped != null) {
            wrapped.inflate(r, parser, attrs);
        } else {
            super.inflate(r, parser, attrs);
        }
    }

    @Override
    public void invalidateSelf() {
        // With a wrapped drawable, the call goes through its callback, which after the first draw
        // is the relay, so the host is asked to redraw this drawable.
        if (wrapped != null) {
            wrapped.invalidateSelf();
        } else {
            super.invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Drawable.setAlpha is abstract, so only the wrapped drawable takes the value; getAlpha
        // reads it back from there.
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        if (wrapped != null) {
            wrapped.setAutoMirrored(mirrored);
        } else {
            super.setAutoMirrored(mirrored);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        // Drawable.setBounds(Rect) calls the int overload, which is overridden below, so the
        // wrapped drawable gets the same bounds from both paths. Super runs first so getBounds,
        // which WatermarkDrawable reads, is current.
        super.setBounds(bounds);
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    public void setChangingConfigurations(int configs) {
        super.setChangingConfigurations(configs);
        if (wrapped != null) {
            wrapped.setChangingConfigurations(configs);
        }
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        super.setColorFilter(color, mode);
        if (wrapped != null) {
            wrapped.setColorFilter(color, mode);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (wrapped != null) {
            wrapped.setDither(dither);
        }
        super.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        super.setFilterBitmap(filter);
        if (wrapped != null) {
            wrapped.setFilterBitmap(filter);
        }
    }

    @Override
    public void setHotspot(float x, float y) {
        super.setHotspot(x, y);
        if (wrapped != null) {
            wrapped.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        super.setHotspotBounds(left, top, right, bottom);
        if (wrapped != null) {
            wrapped.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public boolean setState(int[] stateSet) {
        // With a wrapped drawable, only its state changes; getState reads it back from there too.
        return wrapped != null ? wrapped.setState(stateSet) : super.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        super.setTint(tintColor);
        if (wrapped != null) {
            wrapped.setTint(tintColor);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (wrapped != null) {
            wrapped.setTintList(tint);
        }
        super.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (wrapped != null) {
            wrapped.setTintMode(tintMode);
        }
        super.setTintMode(tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return wrapped != null ? wrapped.setVisible(visible, restart) : super.setVisible(visible, restart);
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        if (wrapped != null) {
            wrapped.inflate(r, parser, attrs, theme);
        } else {
            super.inflate(r, parser, attrs, theme);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Super first updates getBounds before the wrapped drawable gets the same rectangle.
        super.setBounds(left, top, right, bottom);
        if (wrapped != null) {
            wrapped.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Drawable.setColorFilter(ColorFilter) is abstract, so with nothing wrapped the filter is
        // not kept.
        if (wrapped != null) {
            wrapped.setColorFilter(cf);
        }
    }
}
