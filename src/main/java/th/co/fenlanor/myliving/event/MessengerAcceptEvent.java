/*
 * Immutable event carrying a job status, job id and type as strings, with the status returned as
 * an int.
 */
package th.co.fenlanor.myliving.event;

public class MessengerAcceptEvent {
    private String jobStatus;

    private String jobId;

    private String type;

    public MessengerAcceptEvent(String jobStatus, String jobId, String type) {
        this.jobStatus = jobStatus;
        this.jobId = jobId;
        this.type = type;
    }

    public int getJobStatus() {
        // Parses on every call; a null or non-numeric status throws NumberFormatException.
        return Integer.valueOf(jobStatus);
    }

    public String getJobId() {
        return jobId;
    }

    public String getType() {
        return type;
    }
}
