/*
 * ParsingFailedException subtype with an optional message, so handlers of the base type also catch
 * it.
 */
package dallalix.ocr.exception;

public class LowerBlockMissingException extends ParsingFailedException{
    
    public  LowerBlockMissingException(String msg){
        super(msg);
    }
    
    public  LowerBlockMissingException(){

    }
}
