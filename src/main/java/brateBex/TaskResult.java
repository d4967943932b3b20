package brateBex;

/** The outcome of one task run: empty, or the error it met. */
public class TaskResult extends system.Object {
    private final String sTaskID;
    private String sErrorMessage = "";

    public TaskResult(String sTaskID) {
        this.sTaskID = sTaskID;
    }

    public String get_errorMessage() {
        return sErrorMessage;
    }

    public void set_errorMessage(String sMessage) {
        sErrorMessage = sMessage == null ? "" : sMessage;
    }

    public boolean hasError() {
        return !sErrorMessage.isEmpty();
    }

    /** One line for the scheduler's log; "" when the task succeeded. */
    public String toLogErrorString() {
        return hasError() ? "rdTaskError: Task " + sTaskID + ": " + sErrorMessage.replace("\r\n", " ").replace('\n', ' ') + "\r\n" : "";
    }

    /** The error as text for a reader, as an e-mail body gives it. */
    public String toTextErrorString() {
        return "Task: " + sTaskID + "\r\nError: " + sErrorMessage;
    }
}
