/*
 * Fits a bitmap behind a polygonal crop shape and lets its transform be adjusted step by step
 * within zoom and pan limits. A constructor turns the points into an even-odd path shifted by the
 * given offsets. layout then takes that path's bounds as cropRect, builds paints and the hit
 * region, and sets matrix. By default the image covers cropRect, and in mode 3 previewBitmap is
 * also fitted inside it. applyTransform edits matrix with numbered commands, then clampScale and,
 * unless compact, clampTranslation pull the result back within minScale..maxScale and close gaps
 * at the crop edges. updatePoints swaps the polygon and reruns layout.
 */
package collage.layout;

import android.graphics.Bitmap;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import f.MathUtil;

public final class PolygonCropper {
    public Bitmap image;
    public Bitmap previewBitmap;
    public Matrix previewMatrix = new Matrix();
    public Matrix boundsMatrix = new Matrix();
    /**
     * Copy of cropRect taken in layout; fitPreviewBitmap fits boundsMatrix to it.
     */
    public RectF initialBounds;
    /**
     * Polygon area as a Region, built in layout and clipped to cropRect truncated to whole pixels.
     */
    public Region hitRegion;
    /**
     * Bounds of the offset polygon path; every fit, clamp and pan limit measures against it.
     */
    public RectF cropRect;
    public PointF[] polygonPoints;
    public Paint maskPaint;
    public Paint bitmapPaint;
    public Paint cornerPaint;
    public Paint clearPaint;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth = 8.0f;
    public float margin = 25.0f;
    public Matrix matrix;
    public Matrix drawMatrix;
    /**
     * Tilt angles in degrees, picked by rotIndex in layout's init branch; rotIndex must lie in
     * 0..8.
     */
    public static final int[] ROTATION_ANGLES;
    public int thickness;
    /**
     * When true, the zoom range widens to half..double the fitted scale, pan limits are skipped
     * and clampTranslation is not run.
     */
    public boolean compact;
    public Paint dashPaint = new Paint();
    /**
     * Bounds for currentScale, set from the fitted scale by fitToWidth or layout and enforced by
     * clampScale and the zoom commands.
     */
    public float minScale = 1.0f;
    public float maxScale = 1.0f;
    /**
     * Scratch rectangle that receives the image bounds after mapping through matrix.
     */
    public RectF mappedRect = new RectF();
    public RectF spareRect = new RectF();
    /**
     * Pan distance per command; values at or below 0.5 are replaced by one percent of the image
     * size on the next applyTransform.
     */
    public float panStepX = 0.0f;
    public float panStepY = 0.0f;
    /**
     * Per-command zoom multipliers applied about the image's mapped centre.
     */
    public float zoomOutFactor = 0.95f;
    public float zoomInFactor = 1.05f;
    public Path polygonPath;
    /**
     * Copy of polygonPath taken at each layout.
     */
    public Path savedPath;
    public Path verticalGuide;
    public Path horizontalGuide;
    public float baseStrokeWidth = 8.0f;
    /**
     * Scratch buffer for Matrix.getValues in currentScale.
     */
    public float[] matrixValues = new float[9];
    /**
     * Pivot point for clampScale's corrective rescale.
     */
    public float[] pivot = new float[2];
    /**
     * Scratch buffer for mapping the image centre in applyTransform.
     */
    public float[] centerPoints = new float[2];
    public PointF center = new PointF();
    public int guideStrokeWidth = 6;
    public int offsetY = 0;
    public int offsetX = 0;
    /**
     * Pixel array from the first constructor; the second constructor leaves it null.
     */
    public int[] pixels;
    public int imageWidth;
    public int imageHeight;
    /**
     * 1 from the pixel-array constructor, 3 from the preview constructor; only 3 makes fitToWidth
     * also fit previewBitmap.
     */
    public int mode = 0;

    static {
        int[] tempRot = {13, -13, -7, -12, 11, 8, -9, 10, 9};
        ROTATION_ANGLES = tempRot;
    }

    /**
     * Builds and offsets the path before layout because layout reads its bounds. With init false,
     * layout ignores rotIndex and fits matrix through fitToWidth. img must be non-null, since its
     * size is read at once.
     */
    public PolygonCropper(PointF[] points, Bitmap img, int[] pixels, int convertOffsetX, int convertOffsetY, int rotIndex, Bitmap bitmap2, Bitmap bitmap3, int objcrop_thickness) {
        this.polygonPoints = points;
        this.offsetX = convertOffsetX;
        this.offsetY = convertOffsetY;
        this.thickness = objcrop_thickness;
        this.compact = false;
        buildPolygonPath();
        this.polygonPath.offset(convertOffsetX, convertOffsetY);
        this.pixels = pixels;
        this.image = img;
        this.imageWidth = img.getWidth();
        this.imageHeight = this.image.getHeight();
        this.mode = 1;
        layout(rotIndex, false, false, 0, 0);
    }

    /** Squared distance between two points. */
    public static float dist(PointF a, PointF b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        return (dx * dx) + (dy * dy);
    }

    /**
     * Clamps p's projection onto segment p1–p2 to the nearer endpoint when it falls outside. A
     * zero-length segment uses p1, which avoids dividing by zero.
     */
    public static void distanceToSegment(PointF p, PointF p1, PointF p2) {
        PointF projection;
        float v2Len = dist(p1, p2);
        if (v2Len != 0.0f) {
            // t is p's position along p1→p2 as a fraction of the segment, 0 at p1 and 1 at p2;
            // p1=(0,0), p2=(10,0), p=(4,3) gives 40/100 = 0.4.
            float t = (((p.x - p1.x) * (p2.x - p1.x)) + ((p.y - p1.y) * (p2.y - p1.y))) / v2Len;
            if (t < 0.0f) {
                projection = p1;
            } else if (t > 1.0f) {
                projection = p2;
            } else {
                float projX = MathUtil.interpolate(p2.x, p1.x, t, p1.x);
                float projY = MathUtil.interpolate(p2.y, p1.y, t, p1.y);
                projection = new PointF(projX, projY);
            }
        } else {
            projection = p1;
        }
        Math.sqrt(dist(p, projection));
    }

    /**
     * Perpendicular distance from point to the infinite line through p1 and p2: the cross-product
     * magnitude divided by the segment length. With p1=(0,0), p2=(10,0) and point=(3,4) this is
     * |4·10 − 0·3| / 10 = 4. p1 and p2 must differ, or the divisor is zero.
     */
    public static float lineDistance(PointF p1, PointF p2, PointF point) {
        return Math.abs(((point.y - p1.y) * (p2.x - p1.x)) - ((p2.y - p1.y) * (point.x - p1.x))) / ((float) Math.sqrt(((p2.y - p1.y) * (p2.y - p1.y)) + ((p2.x - p1.x) * (p2.x - p1.x))));
    }

    /**
     * Recomputes cropRect, initialBounds, savedPath, paints and hitRegion from the current
     * polygonPath, then sets matrix by one of three paths. With init and fromExisting it keeps
     * matrix, which must already exist, and nudges it back into view. With init alone it makes a
     * centred, tilted contain fit. Without init it makes a cover fit through fitToWidth.
     */
    public final void layout(int rotIndex, boolean init, boolean fromExisting, int initWidth, int initHeight) {
        this.cropRect = new RectF();
        this.savedPath = new Path(this.polygonPath);
        this.polygonPath.computeBounds(this.cropRect, true);
        this.initialBounds = new RectF(this.cropRect);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint.setFilterBitmap(true);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerPaint.setFilterBitmap(true);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint.setFilterBitmap(true);
        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setFilterBitmap(true);
        if (init) {
            if (fromExisting) {
                float imgWidth = this.imageWidth;
                float imgHeight = this.imageHeight;
                // Image corners in the order top-left, top-right, bottom-right, bottom-left,
                // mapped to screen space through the current matrix.
                float[] polyPoints = {0.0f, 0.0f, imgWidth, 0.0f, imgWidth, imgHeight, 0.0f, imgHeight};
                this.matrix.mapPoints(polyPoints);
                // Visible area: initWidth by initHeight, starting at the stored offsets.
                RectF previewRect = new RectF(this.offsetX, this.offsetY, this.offsetX + initWidth, this.offsetY + initHeight);
                // Nudge the image back when none of its corners lies inside the visible area
                if (!previewRect.contains(polyPoints[0], polyPoints[1]) && !previewRect.contains(polyPoints[2], polyPoints[3]) && !previewRect.contains(polyPoints[4], polyPoints[5]) && !previewRect.contains(polyPoints[6], polyPoints[7])) {
                    PointF p1 = new PointF(this.offsetX, this.offsetY);
                    PointF p2 = new PointF(this.offsetX + initWidth, this.offsetY);
                    PointF closestPoint = new PointF();
                    // Only the first mapped corner decides direction: above the top edge pulls the
                    // image down, otherwise it is pulled up.
                    if (polyPoints[1] < this.offsetY) {
                        closestPoint.set(polyPoints[0], polyPoints[1]);
                        distanceToSegment(closestPoint, p1, p2);
                        closestPoint.set(polyPoints[2], polyPoints[3]);
                        distanceToSegment(closestPoint, p1, p2);
                        closestPoint.set(polyPoints[4], polyPoints[5]);
                        distanceToSegment(closestPoint, p1, p2);
                        closestPoint.set(polyPoints[6], polyPoints[7]);
                        // Perpendicular distance of each mapped corner to the top edge line.
                        float[] distances = {lineDistance(p1, p2, new PointF(polyPoints[0], polyPoints[1])), lineDistance(p1, p2, new PointF(polyPoints[2], polyPoints[3])), lineDistance(p1, p2, new PointF(polyPoints[4], polyPoints[5])), lineDistance(p1, p2, new PointF(polyPoints[6], polyPoints[7]))};
                        distanceToSegment(closestPoint, p1, p2);
                        float dis2 = distances[0];
                        int closestIndex = 0;
                        // Picks the corner nearest the edge; ties keep the lower index.
                        for (int i = 1; i < 4; i++) {
                            if (distances[i] < dis2) {
                                dis2 = distances[i];
                                closestIndex = i;
                            }
                        }
                        // Moves only vertically so that corner lands 120 below the top edge;
                        // offsetY 0 and corner y −300 give a shift of 420, putting it at y 120.
                        this.matrix.postTranslate(0.0f, (this.offsetY + 120) - polyPoints[(closestIndex * 2) + 1]);
                    } else {
                        PointF p12 = new PointF(this.offsetX, this.offsetY + initHeight);
                        PointF p22 = new PointF(this.offsetX + initWidth, this.offsetY + initHeight);
                        closestPoint.set(polyPoints[0], polyPoints[1]);
                        distanceToSegment(closestPoint, p12, p22);
                        closestPoint.set(polyPoints[2], polyPoints[3]);
                        distanceToSegment(closestPoint, p12, p22);
                        closestPoint.set(polyPoints[4], polyPoints[5]);
                        distanceToSegment(closestPoint, p12, p22);
                        closestPoint.set(polyPoints[6], polyPoints[7]);
                        float[] distances2 = {lineDistance(p12, p22, new PointF(polyPoints[0], polyPoints[1])), lineDistance(p12, p22, new PointF(polyPoints[2], polyPoints[3])), lineDistance(p12, p22, new PointF(polyPoints[4], polyPoints[5])), lineDistance(p12, p22, new PointF(polyPoints[6], polyPoints[7]))};
                        distanceToSegment(closestPoint, p12, p22);
                        float dis3 = distances2[0];
                        int closestIndex2 = 0;
                        for (int i2 = 1; i2 < 4; i2++) {
                            if (distances2[i2] < dis3) {
                                dis3 = distances2[i2];
                                closestIndex2 = i2;
                            }
                        }
                        // The nearest corner lands 120 above the bottom edge; offsetY 0,
                        // initHeight 1000 and corner y 1400 give 880 − 1400 = −520.
                        this.matrix.postTranslate(0.0f, ((this.offsetY + initHeight) - 120) - polyPoints[(closestIndex2 * 2) + 1]);
                    }
                }
            } else {
                this.matrix = new Matrix();
                // Contain fit, so the whole image sits inside cropRect before the tilt.
                fitCenter();
                float mScale = currentScale();
                // Zoom range: compact allows half to double the fitted scale, otherwise the fitted
                // scale up to four times it.
                if (this.compact) {
                    this.minScale = mScale / 2.0f;
                } else {
                    this.minScale = mScale;
                }
                if (this.compact) {
                    this.maxScale = mScale * 2.0f;
                } else {
                    this.maxScale = mScale * 4.0f;
                }
                // Stroke width and margin scale inversely with the fit; at mScale 0.5, 8 becomes
                // 16 and 25 becomes 50.
                float invScale = 1.0f / mScale;
                this.strokeWidth = this.baseStrokeWidth * invScale;
                this.margin = invScale * 25.0f;
                // Tilts about cropRect's centre by the table angle; a rotIndex outside 0..8 throws
                // ArrayIndexOutOfBoundsException.
                this.matrix.postRotate(ROTATION_ANGLES[rotIndex], this.cropRect.left + (this.cropRect.width() / 2.0f), this.cropRect.top + (this.cropRect.height() / 2.0f));
                this.borderPaint.setColor(1290417);
                this.borderPaint.setFilterBitmap(true);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setStrokeWidth(this.strokeWidth);
                this.strokePaint.setColor(-1);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setStrokeWidth(this.guideStrokeWidth);
                this.strokePaint.setAntiAlias(true);
            }
        } else {
            fitToWidth();
        }
        this.cornerPaint.setPathEffect(new CornerPathEffect(3.0f));
        this.drawMatrix = new Matrix();
        this.hitRegion = new Region();
        // Clipping to integer bounds means hits in the fractional strip at cropRect's edges miss.
        this.hitRegion.setPath(this.polygonPath, new Region((int) this.cropRect.left, (int) this.cropRect.top, (int) this.cropRect.right, (int) this.cropRect.bottom));
        if (init) {
            this.dashPaint.setColor(7829368);
            this.dashPaint.setStyle(Paint.Style.STROKE);
            // Dash stroke, dash length and gap all follow thickness/120, falling back to 5 when
            // that is zero or negative; thickness 240 gives 2.
            float strokeW = this.thickness / 120.0f;
            if (strokeW <= 0.0f) {
                strokeW = 5.0f;
            }
            this.dashPaint.setStrokeWidth(strokeW);
            this.dashPaint.setPathEffect(new DashPathEffect(new float[]{strokeW, strokeW}, 0.0f));
            // Guides cross the image centre and reach one fifth past each edge in image
            // coordinates, with integer division; a 1000-high image gives a vertical span from
            // −200 to 1200.
            this.verticalGuide = new Path();
            this.verticalGuide.moveTo(this.imageWidth / 2, (-this.imageHeight) / 5);
            this.verticalGuide.lineTo(this.imageWidth / 2, (this.imageHeight * 6) / 5);
            this.horizontalGuide = new Path();
            this.horizontalGuide.moveTo((-this.imageWidth) / 5, this.imageHeight / 2);
            this.horizontalGuide.lineTo((this.imageWidth * 6) / 5, this.imageHeight / 2);
        }
    }

    /**
     * Scales by the larger of the width and height ratios so the image covers cropRect, centred,
     * with overflow split equally on both sides. For cropRect 200×100 and image 400×400 the ratios
     * are 0.5 and 0.25, so scale 0.5 gives a 200×200 image starting 50 above cropRect.top. It then
     * resets minScale and maxScale from that scale.
     */
    public final void fitToWidth() {
        float xscale = this.cropRect.width() / this.imageWidth;
        float yscale = this.cropRect.height() / this.imageHeight;
        if (xscale < yscale) {
            xscale = yscale;
        }
        float dy = this.cropRect.top - (((this.imageHeight * xscale) - this.cropRect.height()) / 2.0f);
        float dx = this.cropRect.left - (((this.imageWidth * xscale) - this.cropRect.width()) / 2.0f);
        this.matrix = new Matrix();
        this.matrix.reset();
        this.matrix.postScale(xscale, xscale);
        this.matrix.postTranslate(dx, dy);
        if (this.mode == 3) {
            fitPreviewBitmap();
        }
        if (this.compact) {
            this.minScale = xscale / 2.0f;
        } else {
            this.minScale = xscale;
        }
        if (this.compact) {
            this.maxScale = xscale * 2.0f;
        } else {
            this.maxScale = xscale * 4.0f;
        }
    }

    /**
     * Fits previewBitmap inside cropRect for previewMatrix and inside initialBounds for
     * boundsMatrix, using the smaller ratio and centring. A 100×50 bitmap in a 200×200 rect scales
     * by 2 and sits 50 below the top. Does nothing when previewBitmap is null.
     */
    public final void fitPreviewBitmap() {
        if (this.previewBitmap != null) {
            float bw = this.previewBitmap.getWidth();
            float xscale = this.cropRect.width() / bw;
            float bh = this.previewBitmap.getHeight();
            float yscale = this.cropRect.height() / bh;
            if (xscale > yscale) {
                xscale = yscale;
            }
            float dy = this.cropRect.top - (((bh * xscale) - this.cropRect.height()) / 2.0f);
            float dx = this.cropRect.left - (((bw * xscale) - this.cropRect.width()) / 2.0f);
            this.previewMatrix = new Matrix();
            this.previewMatrix.reset();
            this.previewMatrix.postScale(xscale, xscale);
            this.previewMatrix.postTranslate(dx, dy);
            float xscale2 = this.initialBounds.width() / bw;
            float yscale2 = this.initialBounds.height() / bh;
            if (xscale2 > yscale2) {
                xscale2 = yscale2;
            }
            float dyBnd = this.initialBounds.top - (((bh * xscale2) - this.initialBounds.height()) / 2.0f);
            float dxBnd = this.initialBounds.left - (((bw * xscale2) - this.initialBounds.width()) / 2.0f);
            this.boundsMatrix = new Matrix();
            this.boundsMatrix.reset();
            this.boundsMatrix.postScale(xscale2, xscale2);
            this.boundsMatrix.postTranslate(dxBnd, dyBnd);
        }
    }

    /**
     * Resets matrix to a contain fit: the smaller ratio keeps the whole image inside cropRect,
     * centred with equal margins. matrix must be non-null.
     */
    public final void fitCenter() {
        float min = Math.min(this.cropRect.width() / this.imageWidth, this.cropRect.height() / this.imageHeight);
        if (this.compact) {
            min *= 1.0f;
        }
        float dy = ((this.cropRect.height() - (this.imageHeight * min)) / 2.0f) + this.cropRect.top;
        float dx = ((this.cropRect.width() - (this.imageWidth * min)) / 2.0f) + this.cropRect.left;
        this.matrix.reset();
        this.matrix.postScale(min, min);
        this.matrix.postTranslate(dx, dy);
    }

    /**
     * Reads scale as the length of the mapped x axis, sqrt(MSCALE_X² + MSKEW_Y²), so rotation
     * leaves it unchanged: a 90° turn at scale 2 gives values 0 and 2 and returns 2. A zero result
     * becomes 1 so callers can divide by it.
     */
    public final float currentScale() {
        this.matrix.getValues(this.matrixValues);
        float curScale = (float) Math.sqrt((this.matrixValues[0] * this.matrixValues[0]) + (this.matrixValues[3] * this.matrixValues[3]));
        if (curScale <= 0.0f) {
            curScale = 1.0f;
        }
        return curScale;
    }

    /**
     * Rescales about pivot so the scale returns to the nearest bound; current 0.4 with minScale
     * 0.5 applies a factor of 1.25.
     */
    public final void clampScale() {
        float current = currentScale();
        if (current < this.minScale) {
            this.matrix.postScale(this.minScale / current, this.minScale / current, this.pivot[0], this.pivot[1]);
        }
        if (current > this.maxScale) {
            this.matrix.postScale(this.maxScale / current, this.maxScale / current, this.pivot[0], this.pivot[1]);
        }
    }

    /**
     * Shifts matrix so no gap opens between an image edge and the matching cropRect edge; image
     * left at 10 with cropRect left at 0 gives dx −10. When the image is narrower or shorter than
     * cropRect, both tests fire and the right or bottom correction replaces the left or top one.
     */
    public final void clampTranslation() {
        this.mappedRect.set(0.0f, 0.0f, this.imageWidth, this.imageHeight);
        this.matrix.mapRect(this.mappedRect);
        float dx = 0.0f;
        float dy = 0.0f;
        if (this.mappedRect.left > this.cropRect.left) {
            dx = this.cropRect.left - this.mappedRect.left;
        }
        if (this.mappedRect.top > this.cropRect.top) {
            dy = this.cropRect.top - this.mappedRect.top;
        }
        if (this.mappedRect.right < this.cropRect.right) {
            dx = this.cropRect.right - this.mappedRect.right;
        }
        if (this.mappedRect.bottom < this.cropRect.bottom) {
            dy = this.cropRect.bottom - this.mappedRect.bottom;
        }
        this.matrix.postTranslate(dx, dy);
    }

    /** Returns 0 when applied, or a non-zero code when a zoom or pan limit was reached. */
    public final int applyTransform(int rot) {
        // A step at or below half a pixel counts as unset and becomes one percent of the image
        // size; 1200 wide gives 12.
        if (this.panStepX <= 0.5f) {
            this.panStepX = this.imageWidth / 100.0f;
        }
        if (this.panStepY <= 0.5f) {
            this.panStepY = this.imageHeight / 100.0f;
        }
        if (this.center == null) {
            this.center = new PointF();
        }
        if (this.centerPoints == null) {
            this.centerPoints = new float[2];
        }
        // Image centre mapped to screen space, the pivot for the rotate, mirror and zoom commands.
        this.centerPoints[0] = this.imageWidth / 2.0f;
        this.centerPoints[1] = this.imageHeight / 2.0f;
        this.matrix.mapPoints(this.centerPoints);
        this.center.set(this.centerPoints[0], this.centerPoints[1]);
        if (rot == 0) {
            fitCenter();
        } else if (rot == 1) {
            fitToWidth();
        } else if (rot == 3) {
            this.matrix.postRotate(-90.0f, this.center.x, this.center.y);
        } else if (rot == 2) {
            this.matrix.postRotate(90.0f, this.center.x, this.center.y);
        } else if (rot == 4) {
            this.matrix.postScale(-1.0f, 1.0f, this.center.x, this.center.y);
        } else if (rot == 5) {
            this.matrix.postScale(1.0f, -1.0f, this.center.x, this.center.y);
        } else if (rot == 6) {
            this.matrix.postRotate(-10.0f, this.center.x, this.center.y);
        } else if (rot == 7) {
            this.matrix.postRotate(10.0f, this.center.x, this.center.y);
        } else if (rot == 8) {
            if (currentScale() >= this.maxScale) {
                return 1;
            }
            // One step may overshoot maxScale and clampScale pulls it back: 3.9 × 1.05 = 4.095
            // clamps to 4.
            this.matrix.postScale(this.zoomInFactor, this.zoomInFactor, this.center.x, this.center.y);
        } else if (rot == 9) {
            if (currentScale() <= this.minScale) {
                return 2;
            }
            this.matrix.postScale(this.zoomOutFactor, this.zoomOutFactor, this.center.x, this.center.y);
        } else if (rot == 10) {
            this.mappedRect.set(0.0f, 0.0f, this.imageWidth, this.imageHeight);
            this.matrix.mapRect(this.mappedRect);
            // Pans left only while the image still extends past cropRect's right edge.
            if (this.mappedRect.right > this.cropRect.right || this.compact) {
                this.matrix.postTranslate(-this.panStepX, 0.0f);
            } else {
                return 3;
            }
        } else if (rot == 11) {
            this.mappedRect.set(0.0f, 0.0f, this.imageWidth, this.imageHeight);
            this.matrix.mapRect(this.mappedRect);
            if (this.mappedRect.left < this.cropRect.left || this.compact) {
                this.matrix.postTranslate(this.panStepX, 0.0f);
            } else {
                return 4;
            }
        } else if (rot == 12) {
            this.mappedRect.set(0.0f, 0.0f, this.imageWidth, this.imageHeight);
            this.matrix.mapRect(this.mappedRect);
            if (this.mappedRect.bottom > this.cropRect.bottom || this.compact) {
                this.matrix.postTranslate(0.0f, -this.panStepY);
            } else {
                return 5;
            }
        } else if (rot == 13) {
            this.mappedRect.set(0.0f, 0.0f, this.imageWidth, this.imageHeight);
            this.matrix.mapRect(this.mappedRect);
            if (this.mappedRect.top < this.cropRect.top || this.compact) {
                this.matrix.postTranslate(0.0f, this.panStepY);
            } else {
                return 6;
            }
        }
        // Clamping follows every command that does not return early, including the two fits.
        clampScale();
        if (!this.compact) {
            clampTranslation();
            return 0;
        }
        return 0;
    }

    /**
     * Smallest Manhattan distance between any two polygon points, checked over every ordered pair.
     * Returns 1500 when there are fewer than two points or all pairs are farther apart; duplicate
     * points give 0.
     */
    public final float minPointSpacing() {
        float minSpacing = 1500.0f;
        for (int i = 0; i < this.polygonPoints.length; i++) {
            for (int j = 0; j < this.polygonPoints.length; j++) {
                if (i != j) {
                    float dx = Math.abs(this.polygonPoints[i].x - this.polygonPoints[j].x) + Math.abs(this.polygonPoints[i].y - this.polygonPoints[j].y);
                    if (dx < minSpacing) {
                        minSpacing = dx;
                    }
                }
            }
        }
        return minSpacing;
    }

    /**
     * Needs at least one point. The even-odd fill makes areas where a self-crossing outline
     * overlaps itself count as outside.
     */
    public final void buildPolygonPath() {
        this.polygonPath = new Path();
        this.polygonPath.setFillType(Path.FillType.EVEN_ODD);
        this.polygonPath.moveTo(this.polygonPoints[0].x, this.polygonPoints[0].y);
        for (int i = 1; i < this.polygonPoints.length; i++) {
            this.polygonPath.lineTo(this.polygonPoints[i].x, this.polygonPoints[i].y);
        }
        this.polygonPath.lineTo(this.polygonPoints[0].x, this.polygonPoints[0].y);
        this.polygonPath.close();
    }

    /**
     * Replaces the polygon and reruns layout with fromExisting true, passing compact as init. When
     * compact is false, layout refits through fitToWidth; otherwise matrix is kept and only nudged
     * back into the initWidth×initHeight view.
     */
    public final void updatePoints(PointF[] points, int rotIndex, int initWidth, int initHeight) {
        this.polygonPoints = points;
        buildPolygonPath();
        this.polygonPath.offset(this.offsetX, this.offsetY);
        layout(rotIndex, this.compact, true, initWidth, initHeight);
    }

    /**
     * previewBitmap and mode 3 must be set before layout, because fitToWidth fits the preview
     * matrices only when both hold; pixels stays null here.
     */
    public PolygonCropper(PointF[] points, Bitmap img, int convertOffsetX, int convertOffsetY, Bitmap previewBitmap, int rotIndex, Bitmap bitmap2, Bitmap bitmap3, int objcrop_thickness) {
        this.previewBitmap = null;
        this.previewBitmap = previewBitmap;
        this.polygonPoints = points;
        this.offsetX = convertOffsetX;
        this.offsetY = convertOffsetY;
        this.thickness = objcrop_thickness;
        this.compact = false;
        buildPolygonPath();
        this.polygonPath.offset(convertOffsetX, convertOffsetY);
        this.pixels = null;
        this.image = img;
        this.imageWidth = img.getWidth();
        this.imageHeight = this.image.getHeight();
        this.mode = 3;
        layout(rotIndex, false, false, 0, 0);
    }

    /**
     * Moves current one increment toward target without clamping, so it can pass it: approach(10,
     * 3, 11) returns 13. Equal values return current unchanged.
     */
    public static float approach(float current, float increment, float target) {
        if (current > target) {
            current -= increment;
        } else if (current < target) {
            current += increment;
        }
        return current;
    }
}
