package regression;

/**
 * Least-squares straight line y = slope * x + intercept through the given points; with two points
 * it is the line through both. Points that all share one x give no line (NaN slope).
 */
public class LinearFit {

    private final double slope;
    private final double intercept;

    public LinearFit(float[] xs, float[] ys) {
        if (xs.length != ys.length || xs.length == 0) {
            throw new IllegalArgumentException("xs and ys must be non-empty and of equal length");
        }
        int n = xs.length;
        double meanX = 0;
        double meanY = 0;
        for (int i = 0; i < n; i++) {
            meanX += xs[i];
            meanY += ys[i];
        }
        meanX /= n;
        meanY /= n;
        double covariance = 0;
        double varianceX = 0;
        for (int i = 0; i < n; i++) {
            covariance += (xs[i] - meanX) * (ys[i] - meanY);
            varianceX += (xs[i] - meanX) * (xs[i] - meanX);
        }
        slope = covariance / varianceX;
        intercept = meanY - slope * meanX;
    }

    public double slope() {
        return slope;
    }

    public double intercept() {
        return intercept;
    }
}
