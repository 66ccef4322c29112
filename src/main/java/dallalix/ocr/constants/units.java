/*
 * Converts lengths between TeX points, at 72.27 per inch, and pixels at a given dots per inch,
 * either through an instance holding a fixed dpi or through the static methods.
 */
package dallalix.ocr.constants;

/**
 * Unit converter for latex. It converts between TeX points and pixels.
 */
public class units {
    
    int _dpi;
    
    static final double _inchInPoints=72.27;
    static final double _pointInInches=1/_inchInPoints;
    static final double _inchInCm=2.54 ;
    static final double _cmInInches=1/_inchInCm;
    
    public units(int dpi){
        _dpi=dpi;
        
    }
    
    public double pt2pixel(double pt){
        return pt2pixel(pt, _dpi);
    }
    
    public static double pt2pixel(double pt, int dpi){
        // For example, 72.27 pt at 300 dpi gives 300.0 pixels.
        return pt/_inchInPoints*dpi;
    }
    public static double pixel2pt(int pixel, int dpi){
        // The cast makes the division floating-point, so 150 px at 300 dpi gives 0.5 × 72.27 =
        // 36.135 pt rather than 0.
        return (double)pixel/dpi*_inchInPoints;
    }
    
    
}
