package oracle.assistants.common.base.exception;

/**
 * A checked exception for what goes wrong while an assistant works with a database.
 */
public class AssistantException extends Exception {

    private static final long serialVersionUID = 1L;

    public AssistantException(String message) {
        super(message);
    }

    public AssistantException(Throwable cause) {
        super(cause);
    }
}
