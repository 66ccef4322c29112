/*
 * Holds the string labels that recognised glyphs and layout blocks carry, groups some of them into
 * arrays, and offers static predicates that classify a label. The isX predicates each scan one
 * array linearly, comparing with the array element's equals, so a null label gives false there.
 * isCharacter instead tests the label's length and character range, and isSizeIndependet compares
 * it case-insensitively against VLINE; both call methods on the label and throw
 * NullPointerException for null.
 */
package dallalix.ocr;

/**
 * set of constant strings that represent labels of Isolated character glyphs
 * and composed glyphs
 *
 */
public class Constants {
    
    public static final String BODKA = "bodka";
    public static final String MAKCEN = "mäkčeň";
    public static final String DLZEN = "dĺzeň";
    public static final String VOKAN = "vôkáň";
    public static final String VLINE = "vline";
    
    /**
     * isDiakritika only tests membership here, so the order of the four labels has no effect.
     */
    public static final String DIAKRITIKA[] = { 
            BODKA, MAKCEN, DLZEN, VOKAN
    };
    
    public static final String PLUS = "+";
    public static final String MINUS = "-";
    public static final String TIMES = "*";
    public static final String DIVIDE = "/";
    public static final String EQUALS = "=";
    public static final String PLUSMINUS = "+-";
    public static final String LEFTPARENTHESIS = "(";
    public static final String RIGHTPARENTHESIS = ")";
    public static final String LEFTBRACKET = "[";
    public static final String RIGHTBRACKET = "]";
    
    public static final String SQRT = "sqrt";
    public static final String SUM = "sum";
    public static final String INTEGRAL = "int";
    public static final String OVER = "over";
    
    public static final String FONT_ROMAN = "Roman";
    public static final String FONT_ITALIC = "Italic";
    public static final String FONT_SLANTED = "Slanted";
    public static final String FONT_MATH = "math";
    public static final String FONT_BOLD = "Bold";
    public static final String FONT_NORMAL = "Normal";
    /**
     * Union of LEFTPARENTHESISES and RIGHTPARENTHESISES. isParenthesis scans it on its own, so a
     * new bracket label must be added here as well as to its side's array.
     */
    public static final String[] PARENTHESISES = {
        LEFTPARENTHESIS, RIGHTPARENTHESIS, LEFTBRACKET, RIGHTBRACKET 
    };
    
    public static final String[] LEFTPARENTHESISES = {
        LEFTPARENTHESIS, LEFTBRACKET
    };
    
    public static final String[] RIGHTPARENTHESISES = {
        RIGHTPARENTHESIS, RIGHTBRACKET
    };
    
    /**
     * Matching is by whole string, so the two-character "+-" is a separate label and "+" never
     * matches it.
     */
    public static final String[] SPECIALCHARS = {
        PLUS, MINUS, TIMES, DIVIDE, EQUALS, PLUSMINUS
    };
    
    public static final String[] COMPLEXSYMBOLS= {
            SQRT, SUM, INTEGRAL
    };
    
    /**
     * Checks whether the label is a letter or a digit.
     * @param word label to check
     * @return true for a letter or digit label
     */
    public static boolean isCharacter(String word){
        // The length check runs first, and && binds tighter than ||, so all three ranges apply
        // only to one-character labels. On such strings compareTo compares char codes, so only
        // ASCII a-z, A-Z and 0-9 pass: "é" has length 1 but a code above 'z' and gives false, and
        // "10" fails on length.
        if ( word.length() == 1 && ( (word.compareTo("a")>=0 && word.compareTo("z")<=0) ||
              word.compareTo("A")>=0 && word.compareTo("Z")<=0 ||
              word.compareTo("0")>=0 && word.compareTo("9")<=0 ) ) {
          return true;
      }
      return false;
    }
    
    public static boolean isDiakritika(String label) {
        // DIAKRITIKA[i].equals(label) is false for a null label, so null returns false instead of
        // throwing.
        for (int i = 0; i < Constants.DIAKRITIKA.length; i++) {
            if (Constants.DIAKRITIKA[i].equals(label)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isSpecialChar(String label) {
        for (int i = 0; i < Constants.SPECIALCHARS.length; i++) {
            if (Constants.SPECIALCHARS[i].equals(label)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isLeftParenthesis(String label){
        for (int i = 0; i < LEFTPARENTHESISES.length; i++) {
            if (LEFTPARENTHESISES[i].equals(label)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isRightParenthesis(String label){
        for (int i = 0; i < RIGHTPARENTHESISES.length; i++) {
            if (RIGHTPARENTHESISES[i].equals(label)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isParenthesis(String label){
        for (int i = 0; i < PARENTHESISES.length; i++) {
            if (PARENTHESISES[i].equals(label)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isSizeIndependet(String label){
        // Case-insensitive, so "VLine" also counts. A null label throws NullPointerException.
        if (label.equalsIgnoreCase(Constants.VLINE)){
            return true;
        }
        return false;
    }
    
    
    
     /**
     * Block divider 
     */
    public static final String BLOCKDIVIDER ="divider";
    /**
     * Block dividend
     */
    public static final String BLOCKDIVIDENT ="divident";
    /**
     * Block superscript
     */
    public static final String BLOCKSUPERSCRIPT ="superscript";
    /**
     * Block subscript
     */
    public static final String BLOCKSUBSCRIPT ="subscript";  
}
