/*
 * Receives path geometry as plain points, weighted control points and curves.
 */
package unnamed;

public interface PathSink {
    void addPoint(float x, float y);

    void addControlPoint(float x, float y, float weight);

    void addCurve(float endX, float endY, float c1X, float c1Y);
}
