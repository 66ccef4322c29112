/*
 * ParsingFailedException subtype with an optional message, so handlers of the base type also catch
 * it.
 */
package dallalix.ocr.exception;

public class UpperBlockMissingException extends ParsingFailedException{
    public UpperBlockMissingException(String msg){
        super(msg);
    }
    
    public UpperBlockMissingException(){
    }
}
