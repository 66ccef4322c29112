/*
 * Converts a Document into plain TeX source. parseBlocks walks the top-level blocks, and
 * parseBlock renders each one: it opens a group chosen by the block's font, then adds each
 * character either as its name or as a TeX command. It recurses into sub-blocks for roots,
 * integrals, sums and fractions, then closes the group. saveAsTex appends the closing footer and
 * writes the whole string to a file.
 */
package dallalix.ocr.parser;

import dallalix.ocr.Constants;
import dallalix.ocr.model.doc.Block;
import dallalix.ocr.model.doc.Char;
import dallalix.ocr.model.doc.Document;
import dallalix.ocr.model.doc.Font;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class xml2tex {
    /**
     * Only saveAsTex reads this field, so only an instance built with the Document constructor has
     * anything to write.
     */
    Document _doc;
    public xml2tex() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public xml2tex(Document doc) {
        _doc = doc;
    }

    private String footer(){
        return "\n\\bye";
    }

    /**
     * The font type is compared ignoring case: Normal gives "{\rm ", Bold gives "{\bf " and Italic
     * gives "{\it ". Math replaces the brace with "$$" entirely. A null or unrecognised font
     * yields a bare "{". For example, type "bold" returns "{\bf ".
     */
    private String startBlock( Font f ){
        String result = "{";
        if( f != null ) {
            if( f.getType().equalsIgnoreCase("Normal") ){
              result += "\\rm ";
            }else{
                if( f.getType().equalsIgnoreCase("Bold") ){
                   result += "\\bf ";
                }else{
                    if( f.getType().equalsIgnoreCase("Italic") ){
                        result += "\\it ";
                    }else{
                        if( f.getType().equalsIgnoreCase("math")){
                            result = "$$";
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     * Must receive the same mode that parseBlock derived from startBlock's output, so that "$$" is
     * closed by "$$" and "{" by "}".
     */
    private String endBlock( boolean inMath ){
        if( inMath ){
            return "$$\n";
        }else{
            return "}\n";
        }
    }
    
    private String parseBlock(Block block, boolean inMath ){
        String result = "";
        String tmp = startBlock( block.getFont() );
        // Math mode comes from this block's own opening string and replaces the passed value. A
        // nested block whose font is not math is therefore rendered as a text group.
        inMath = (tmp.indexOf("$$") != -1);
        result += tmp;
        List characters = block.getCharList();
        Iterator iterator = characters.listIterator();
        while( iterator.hasNext() ){
            Char ch = (Char)iterator.next();
            // Names that Constants accepts as characters are copied in either mode. Any other name
            // that matches none of the branches below adds nothing to the output.
            if( Constants.isCharacter(ch.getName()) ) {
                result += ch.getName();
            }else{
                if( inMath ){
                    if(  Constants.isLeftParenthesis(ch.getName()) ){
                        result += "\\left" + ch.getName();
                    }else{
                        if( Constants.isRightParenthesis(ch.getName()) ){
                            result += "\\right" + ch.getName();
                        }else{
                            if( ch.getName().equalsIgnoreCase("sqrt") ){
                                // The root's body is the first sub-block, rendered recursively
                                // together with its own opening and closing delimiters.
                                result += "\\root \\of " + parseBlock( ch.getBlock(0) , inMath );
                            }else{
                                if( Constants.isSpecialChar(ch.getName()) ){
                                    // "+-" becomes \pm. Every other special name is copied
                                    // unchanged.
                                    if( ch.getName().equalsIgnoreCase("+-") ){
                                        //$ "+" "-" $
                                        //  \pm
                                        result += "\\pm ";
                                    }else{
                                        result += ch.getName();
                                    }
                                }else{
                                    // The command is followed by each sub-block named subscript or
                                    // superscript, prefixed by "_" or "^". Null entries and other
                                    // names are skipped. Because parseBlock wraps its output, a
                                    // fontless subscript "0" becomes "_{0}", which TeX reads as
                                    // one group.
                                    if( ch.getName().equalsIgnoreCase("int") || ch.getName().equalsIgnoreCase("sum") ){
                                         // TODO - s + epsilon
                                         result += " \\" + ch.getName() + " ";
                                         List blocks = ch.getBlockList();
                                         Iterator i = blocks.listIterator();
                                         while( i.hasNext() ){
                                             Block b = (Block)i.next();
                                             if( b != null ){
                                                 if( b.getName().equalsIgnoreCase("subscript") ){
                                                     result += "_";
                                                     result += parseBlock( b , inMath );
                                                 }else{
                                                   if ( b.getName().equalsIgnoreCase("superscript") ){
                                                        result += "^";
                                                        result += parseBlock( b , inMath );
                                                   }
                                                 }
                                             }
                                         }
                                    }else{
                                        // All divident sub-blocks are concatenated into the
                                        // numerator and all divider sub-blocks into the
                                        // denominator. A side with no blocks stays empty, giving
                                        // for example "{a \over }".
                                        if( ch.getName().equalsIgnoreCase("over") ){
                                            String up = "";
                                            String down = "";
                                            List blocks = ch.getBlockList();
                                            Iterator i = blocks.listIterator();
                                            while( i.hasNext() ){
                                                Block b = (Block)i.next();
                                                if( b != null ){
                                                   if( b.getName().equalsIgnoreCase("divident") ){
                                                       up = up + parseBlock( b , inMath );
                                                   }else{
                                                       if( b.getName().equalsIgnoreCase("divider") ){
                                                           down = down + parseBlock( b , inMath );
                                                       }
                                                   }
                                                }
                                            }
                                            result += "{" + up + " \\over " + down + "}" ;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // Outside math, parentheses and special names are copied as they are, except
                    // "+-". Because \pm is a math-mode command, it is wrapped in single dollar
                    // signs.
                    if(  Constants.isParenthesis(ch.getName()) ){
                        result += ch.getName();
                    }else{
                        if( Constants.isSpecialChar(ch.getName()) ){
                            if( ch.getName().equalsIgnoreCase("+-") ){
                                result += "$\\pm$ ";
                            }else{
                                result += ch.getName();
                            }
                        }
                    }
                }
            }
        }
        result += endBlock( inMath );
        return result;
    }
    
    /**
     * Every block is followed by a blank line, which TeX treats as a paragraph break. The passed
     * mode has no effect, because parseBlock recomputes it.
     */
    private String parseBlocks( List blocks , boolean inMath){
        Iterator iterator = blocks.listIterator();
        String result = "";
        while( iterator.hasNext() ){
            Block block = (Block) iterator.next();
            result += parseBlock( block , inMath ) + "\n\n";
        }
        return result;
    }

    /**
     * The full text is built in memory before writing. FileWriter replaces any existing file and
     * uses the platform default encoding. The finally block closes the writer even when the write
     * throws.
     */
    public void saveAsTex( File name ) throws IOException {
        String result = parseBlocks( _doc.getBlockList() , false ) + footer();
        BufferedWriter out = new BufferedWriter(new FileWriter( name ));
        try {
            out.write( result );
            out.flush();
        } finally {
            out.close();
        }
    }
    
    private void jbInit() throws Exception {
    }
}
