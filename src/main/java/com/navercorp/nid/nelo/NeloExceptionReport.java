/*
 * Captures an exception's text and its stack trace, one frame per line, when constructed, and
 * gives them out with a version label chosen by project for error reports. With a null exception,
 * the current thread's stack is captured instead and the message stays null.
 */
package com.navercorp.nid.nelo;

public class NeloExceptionReport {

    private String stackTrace;

    private String exceptionMessage;

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    /**
     * NAVER_LOGIN gets a label with one version; every other project, which here means FIDO, gets
     * a label with both versions.
     */
    public String getProjectVersion(NeloProject project) {
        if (project == NeloProject.NAVER_LOGIN) {
            return String.format("LoginMod_%s-nonFIDO", "7.13.4");
        } else {
            return String.format("LoginMod_%s-FIDO_%s", "7.13.4", "1.1.0");
        }
    }

    public String getStackTrace2() {
        return stackTrace;
    }

    public NeloExceptionReport(Exception e) {
        if (e == null) {
            stackTrace = formatStackTrace(Thread.currentThread().getStackTrace());
            exceptionMessage = null;
        } else {
            stackTrace = formatStackTrace(e.getStackTrace());
            exceptionMessage = e.toString();
        }
    }

    private String formatStackTrace(StackTraceElement[] elements) {
        StringBuffer buf = new StringBuffer();

        for(StackTraceElement line : elements) {
            buf.append(line.toString());
            buf.append("\n");
        }

        return buf.toString();
    }
}
