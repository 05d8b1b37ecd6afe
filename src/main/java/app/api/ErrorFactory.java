/*
 * Supplies a default error value: createDefaultError returns an ErrorInfo of type ERROR_OTHER with
 * an empty message, and ErrorInfo.toString renders that same type and message pair.
 */
package app.api;

public class ErrorFactory {

    public static ErrorInfo createDefaultError() {
        return new ErrorInfo(ErrorType.ERROR_OTHER, "");
    }

    public enum ErrorType {
        ERROR_NONE,
        ERROR_OTHER
    }

    public static class ErrorInfo {

        public ErrorInfo(ErrorType errorType, String errorMessage) {}

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ErrorFactory.ErrorInfo(mErrorType=");
            sb.append(ErrorType.ERROR_OTHER);
            sb.append(", mErrorMessage=");
            sb.append("");
            sb.append(")");
            return sb.toString();
        }
    }
}
