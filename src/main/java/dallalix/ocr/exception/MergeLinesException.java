package dallalix.ocr.exception;

/**
 * Lines are not sutable for merging
 */
public class MergeLinesException extends Exception {

    /**
     * It is a checked exception, so callers must catch or declare it.
     */
    public MergeLinesException(String error) {
        super(error);
    }
}
