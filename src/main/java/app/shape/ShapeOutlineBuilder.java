/*
 * Builds the outline of a rectangle whose four corners and edges follow a shape model, and can
 * record shadow operations on a drawable. A first pass creates each corner's path in a local
 * frame. It then gives the corner a matrix that rotates it and moves it to its bounds corner, and
 * derives an edge matrix from where that corner ends. A second pass visits the corners in the
 * order top-right, bottom-right, bottom-left, top-left. For each one it joins the corner's start,
 * adds the corner, then adds a straight edge toward the next corner's start. Edges that overlap a
 * corner are gathered in a separate path and unioned in at the end. All scratch paths, matrices
 * and arrays are fields reused on every call, so two calls running at once on one instance would
 * overwrite each other.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import app.treatment.EdgeTreatment;

public final class ShapeOutlineBuilder {

    /**
     * Indexed 0 to 3 as top-right, bottom-right, bottom-left, top-left; this order matches the
     * treatment, size, corner point and edge choices in buildPath.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * Each edge matrix moves the local origin to where corner i ends and uses the same rotation,
     * so a segment along local +x runs toward the next corner.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath tempShapePath = new ShapePath();
    public final float[] tempCoords = new float[2];
    public final float[] tempCoords2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path intersectionPath = new Path();
    /**
     * Because this is true, the overlap test in buildPath always runs.
     */
    public final boolean clipPathSupported = true;

    public ShapeOutlineBuilder() {
        for (int i = 0; i < 4; ++i) {
            cornerPaths[i] = new ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Rewinds the caller's path and fills it with the closed outline. When shapeDrawableHolder is
     * not null, the method also clears the drawable's pathsSet bits and stores shadow groups for
     * each corner and edge.
     */
    public final void buildPath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds,
            com.google.android.material.datepicker.j_2 shapeDrawableHolder, Path path) {

        path.rewind();
        Path edge = edgePath;
        edge.rewind();
        Path boundsPath = this.boundsPath;
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);
        ShapePathSpec spec = new ShapePathSpec(shapeAppearanceModel, interpolation, bounds, shapeDrawableHolder, path);
        
        for (int i = 0; i < 4; ++i) {
            
            // Corner size
            CornerSize cornerSize;
            switch (i) {
                case 1: cornerSize = spec.shapeAppearanceModel.bottomRightCornerSize; break;
                case 2: cornerSize = spec.shapeAppearanceModel.bottomLeftCornerSize; break;
                case 3: cornerSize = spec.shapeAppearanceModel.topLeftCornerSize; break;
                default: cornerSize = spec.shapeAppearanceModel.topRightCornerSize; break;
            }
            
            // Corner treatment 
            EdgeTreatment cornerTreatment;
            switch (i) {
                case 1: cornerTreatment = spec.shapeAppearanceModel.bottomRightCorner; break;
                case 2: cornerTreatment = spec.shapeAppearanceModel.bottomLeftCorner; break;
                case 3: cornerTreatment = spec.shapeAppearanceModel.topLeftCorner; break;
                default: cornerTreatment = spec.shapeAppearanceModel.topRightCorner; break;
            }
            
            EdgeTreatment edgeTreatment = cornerTreatment;
            ShapePath corner = cornerPaths[i];
            
            float cornerSizePx = cornerSize.getCornerSize(spec.bounds);
            edgeTreatment.getCornerPath(spec.interpolation, cornerSizePx, corner);

            int i2 = (i + 1) % 4;
            // The angle is ((i + 1) % 4) * 90, so corners 0, 1, 2, 3 rotate by 90, 180, 270 and 0
            // degrees. This turns each corner's local drawing to face its own bounds corner.
            float degreesToRotate = (float) (i2 * 90);
            cornerTransforms[i].reset();
            
            PointF point = tempPoint;
            float f;
            switch (i) {
                case 1: f = spec.bounds.right; point.set(f, spec.bounds.bottom); break;
                case 2: f = spec.bounds.left; point.set(f, spec.bounds.bottom); break;
                case 3: f = spec.bounds.left; point.set(f, spec.bounds.top); break;
                default: f = spec.bounds.right; point.set(f, spec.bounds.top); break;
            }
            
            // preRotate after setTranslate makes the mapping translate(rotate(p)), so local points
            // turn about the origin first and then move to the corner point.
            cornerTransforms[i].setTranslate(point.x, point.y);
            cornerTransforms[i].preRotate(degreesToRotate);
            
            float[] fArr = tempCoords;
            // The corner's mapped end point becomes the origin of the edge matrix below.
            fArr[0] = cornerPaths[i].endX;
            fArr[1] = cornerPaths[i].endY;
            cornerTransforms[i].mapPoints(fArr);
            
            edgeTransforms[i].reset();
            Matrix matrix = edgeTransforms[i];
            float[] fArr2 = tempCoords;
            matrix.setTranslate(fArr2[0], fArr2[1]);
            edgeTransforms[i].preRotate(degreesToRotate);
        }
        
        com.google.android.material.datepicker.j_2 pathListener = spec.pathListener;
        for (int i3 = 0; i3 < 4; ++i3) {
            ShapePath corner = cornerPaths[i3];
            float[] fArr = tempCoords;
            fArr[0] = corner.startX;
            fArr[1] = corner.startY;
            cornerTransforms[i3].mapPoints(fArr);
            
            Path pathToPopulate = spec.path;
            // Only the first corner starts the outline with moveTo; each later corner joins by
            // lineTo from where the previous edge stopped.
            if (i3 == 0) {
                pathToPopulate.moveTo(fArr[0], fArr[1]);
            } else {
                pathToPopulate.lineTo(fArr[0], fArr[1]);
            }
            
            cornerPaths[i3].applyToPath(cornerTransforms[i3], pathToPopulate);
            
            if (pathListener != null) {
                ShapePath corner2 = cornerPaths[i3];
                Matrix matrix2 = cornerTransforms[i3];
                MaterialShapeDrawable materialShapeDrawable = ((MaterialShapeDrawable) pathListener.l);
                BitSet bitSet = materialShapeDrawable.pathsSet;
                corner2.getClass();
                // Bits 0 to 3 of pathsSet stand for the corners and bits i + 4 for the edges. The
                // matrix and the operations list are copied before being stored, so reusing these
                // fields later does not change the saved group.
                bitSet.set(i3, false);
                ShapeElement[] shapePaths = ((MaterialShapeDrawable) pathListener.l).edgeElements;
                corner2.addConnectingShadow(corner2.shadowAngle);
                Matrix matrix4 = new Matrix(matrix2);
                ArrayList shadowCompatOperations = new ArrayList(corner2.shadowOperations);
                shapePaths[i3] = new ShapePathGroup(shadowCompatOperations, matrix4);
            }
            
            int i4 = (i3 + 1) % 4;
            
            ShapePath corner3 = cornerPaths[i3];
            float[] fArr3 = tempCoords;
            fArr3[0] = corner3.endX;
            fArr3[1] = corner3.endY;
            cornerTransforms[i3].mapPoints(fArr3);
            
            ShapePath corner4 = cornerPaths[i4];
            float[] fArr4 = tempCoords2;
            fArr4[0] = corner4.startX;
            fArr4[1] = corner4.startY;
            cornerTransforms[i4].mapPoints(fArr4);
            
            float f2 = tempCoords[0];
            float f3 = tempCoords[1];
            float[] fArr5 = tempCoords2;
            // The edge length is the distance from corner i's mapped end to the next corner's
            // mapped start, minus 0.001 and clamped at zero. For example, an end at (100, 10) and
            // a next start at (100, 40) give 29.999. Corners that meet or overlap give 0.
            float hypot = (float) Math.hypot(f2 - fArr5[0], f3 - fArr5[1]);
            float f4 = 0.001f;
            
            float max = Math.max(hypot - f4, 0.0f);
            
            ShapePath corner5 = cornerPaths[i3];
            float[] fArr6 = tempCoords;
            fArr6[0] = corner5.endX;
            fArr6[1] = corner5.endY;
            cornerTransforms[i3].mapPoints(fArr6);
            
            float f5;
            float f6;
            if (i3 == 1 || i3 == 3) {
                f5 = spec.bounds.centerX();
                f6 = tempCoords[0];
            } else {
                f5 = spec.bounds.centerY();
                f6 = tempCoords[1];
            }
            
            Math.abs(f5 - f6);
            
            tempShapePath.reset(0.0f, 270.0f, 0.0f);
            
            Object edgeTreatment2;
            switch (i3) {
                case 1: edgeTreatment2 = spec.shapeAppearanceModel.bottomEdge; break;
                case 2: edgeTreatment2 = spec.shapeAppearanceModel.leftEdge; break;
                case 3: edgeTreatment2 = spec.shapeAppearanceModel.topEdge; break;
                default: edgeTreatment2 = spec.shapeAppearanceModel.rightEdge; break;
            }
            
            edgeTreatment2.getClass();
            // A straight segment along local +x. With the 90-degree edge matrix of corner 0, it
            // runs down the right side.
            tempShapePath.lineTo(max, 0.0f);
            
            Path path2 = cornerPath;
            path2.reset();
            tempShapePath.applyToPath(edgeTransforms[i3], path2);
            
            // An edge overlapping a corner goes to the separate edge path, cut down to what lies outside the bounds
            if (clipPathSupported && (intersectsBounds(path2, i3) || intersectsBounds(path2, i4))) {
                // This replaces path2 with its part outside the bounds rectangle.
                path2.op(path2, boundsPath, Path.Op.DIFFERENCE);
                fArr3[0] = tempShapePath.startX;
                fArr3[1] = tempShapePath.startY;
                edgeTransforms[i3].mapPoints(fArr3);
                edge.moveTo(fArr3[0], fArr3[1]);
                tempShapePath.applyToPath(edgeTransforms[i3], edge);
            } else {
                // If there is no overlap, the edge continues the main outline from the corner's
                // end.
                tempShapePath.applyToPath(edgeTransforms[i3], pathToPopulate);
            }
            
            if (pathListener != null) {
                Matrix matrix5 = edgeTransforms[i3];
                MaterialShapeDrawable materialShapeDrawable2 = ((MaterialShapeDrawable) pathListener.l);
                BitSet bitSet2 = materialShapeDrawable2.pathsSet;
                // The edge's shadow group is stored at index i3 of the drawable's cornerElements,
                // with copies of its matrix and operations.
                bitSet2.set(i3 + 4, false);
                ShapeElement[] shapePathsEdge = ((MaterialShapeDrawable) pathListener.l).cornerElements;
                tempShapePath.addConnectingShadow(tempShapePath.shadowAngle);
                Matrix matrix7 = new Matrix(matrix5);
                ArrayList shadowCompatOperations2 = new ArrayList(tempShapePath.shadowOperations);
                shapePathsEdge[i3] = new ShapePathGroup(shadowCompatOperations2, matrix7);
            }
        }
        
        path.close();
        edge.close();
        
        // The separate edge path is unioned into the outline only when at least one overlapping
        // edge was drawn.
        if (!edge.isEmpty()) {
            path.op(edge, Path.Op.UNION);
        }
    }

    /**
     * Replaces the contents of path with its intersection with corner i as placed by
     * cornerTransforms[i]. In buildPath, the second test therefore sees only what the first one
     * left.
     */
    public final boolean intersectsBounds(Path path, int i) {
        Path intersectionPath2 = this.intersectionPath;
        intersectionPath2.reset();
        cornerPaths[i].applyToPath(cornerTransforms[i], intersectionPath2);
        
        boolean z;
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        intersectionPath2.computeBounds(bounds, true);
        
        path.op(intersectionPath2, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        
        // The result is true exactly when the intersection's bounds have positive width and
        // height.
        if (!bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f)) {
            z = true;
        } else {
            z = false;
        }
        
        return z;
    }
}
