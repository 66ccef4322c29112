/*
 * Checked base exception for parse failures; the no-argument form carries no message.
 */
package dallalix.ocr.exception;

public class ParsingFailedException  extends Exception {

    public  ParsingFailedException(String msg){
        super(msg);
    }
    
    public  ParsingFailedException(){
        
    }
}
