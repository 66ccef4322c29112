package dallalix.ocr.exception;

/**
 * Iterator which went out of boundaries
 *
 */
class IteratorInvalidatedException extends Exception {

    /**
     * The class is package-private, so only this package can catch it by type.
     */
    public IteratorInvalidatedException(String error) {
        super(error);
    }
}
