/*
 * Holds shadow operations together with the matrix captured when a corner or edge was built. draw
 * replays each child with that stored matrix instead of the one passed in, so every child renders
 * in its own recorded frame.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import app.shadow.ShadowRenderer;

public final class ShapePathGroup extends ShapeElement {

    public final List children;
    public final Matrix matrix;

    public ShapePathGroup(ArrayList shadowCompatOperations, Matrix matrix) {
        this.children = shadowCompatOperations;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
        for (ShapeElement shadowCompatOperation : (List<ShapeElement>) this.children) {
            shadowCompatOperation.draw(this.matrix, shadowRenderer, shadowElevation, canvas);
        }
    }

}
