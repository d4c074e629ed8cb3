/*
 * Maps exceptions from the push connection to an ErrorInfo code and optional text that callers use
 * as a stats annotation. Every method first unwraps a SlimException whose wrapped throwable is
 * non-null, then takes the raw code from ErrorCodes.getErrorCode. The text is the simple class
 * name, a colon and the message; the message comes from the cause when there is one, except in
 * fromBindException. Each method maps into its own code range and fills the text only for a fixed
 * subset of its codes.
 */
package push.stats;

import app.helper.ToolHelper;

import util.ErrorCodes;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * 异常信息
 */
public final class ErrorMapper {
    /**
     * A non-zero raw code is offset by 10000 and converted by ToolHelper.toErrorCode, so raw 5
     * becomes toErrorCode(10005). A zero raw code, or a conversion that yields 0, ends as 20, and
     * only code 20 carries the text.
     */
    public static ErrorInfo fromIoException(IOException e) {
        Throwable ioException;
        if ((Object) e instanceof SlimException && (ioException = ((SlimException) (Object) e).wrapped) != null) {
        } else {
            ioException = e;
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorMsg = ioException.getMessage();
        // The cause's message replaces the exception's own whenever a cause exists, even if that
        // message is null.
        if (ioException.getCause() != null) {
            errorMsg = ioException.getCause().getMessage();
        }

        String errorType = ioException.getClass().getSimpleName() + ":" + errorMsg;
        int errorCode = ErrorCodes.getErrorCode(ioException);
        if (errorCode != 0) {
            errorCode += 10000;
            errorInfo.code = ToolHelper.toErrorCode(errorCode);
        }

        if (errorInfo.code == 0) {
            errorInfo.code = 20;
        }

        if (errorInfo.code == 20) {
            errorInfo.message = errorType;
        }

        return errorInfo;
    }

    /**
     * A non-zero raw code is offset by 20000 before conversion, and a zero one gives 31. A
     * converted 33 becomes 32 when the cause is an UnknownHostException, and that case carries no
     * text.
     */
    public static ErrorInfo fromException(Exception e) {
        Throwable ioException;
        if (e instanceof SlimException && (ioException = ((SlimException) e).wrapped) != null) {
        } else {
            ioException = e;
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorMsg = ioException.getMessage();
        if (ioException.getCause() != null) {
            errorMsg = ioException.getCause().getMessage();
        }

        int errorCode = ErrorCodes.getErrorCode(ioException);
        String errorType = ioException.getClass().getSimpleName() + ":" + errorMsg;
        if (errorCode != 0) {
            errorInfo.code = ToolHelper.toErrorCode(20000 + errorCode);
            if (errorInfo.code == 33) {
                Throwable cause = ioException.getCause();
                if (cause != null && cause instanceof UnknownHostException) {
                    errorInfo.code = 32;
                }
            }
        } else {
            errorInfo.code = 31;
        }

        if (errorInfo.code == 30 || errorInfo.code == 31 || errorInfo.code == 33) {
            errorInfo.message = errorType;
        }

        return errorInfo;
    }

    /**
     * Raw codes 105, 109, 110 and 199 map to 38 through 41, and any unlisted code maps to 42. Raw
     * 499 gives 44, or 43 when the message starts with the item-not-found prefix.
     */
    public static ErrorInfo fromConnectException(Exception e) {
        Throwable ioException;
        if (e instanceof SlimException && (ioException = ((SlimException) e).wrapped) != null) {
        } else {
            ioException = e;
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorMsg = ioException.getMessage();
        if (ioException.getCause() != null) {
            errorMsg = ioException.getCause().getMessage();
        }

        int errorCode = ErrorCodes.getErrorCode(ioException);
        String errorType = ioException.getClass().getSimpleName() + ":" + errorMsg;
        switch (errorCode) {
            case 105:
                errorInfo.code = 38;
                break;
            case 109:
                errorInfo.code = 39;
                break;
            case 110:
                errorInfo.code = 40;
                break;
            case 199:
                errorInfo.code = 41;
                break;
            case 499:
                errorInfo.code = 44;
                // A null message with raw code 499 throws NullPointerException here, which
                // BindStateListener catches.
                if (errorMsg.startsWith("Terminal binding condition encountered: item-not-found")) {
                    errorInfo.code = 43;
                }
                break;
            default:
                errorInfo.code = 42;
                break;
        }

        if (errorInfo.code == 41 || errorInfo.code == 42 || errorInfo.code == 44) {
            errorInfo.message = errorType;
        }

        return errorInfo;
    }

    /**
     * Uses the same table as fromConnectException shifted to 50 through 56, except that the
     * message is always the exception's own and never its cause's.
     */
    public static ErrorInfo fromBindException(Exception e) {
        Throwable ioException;
        if (e instanceof SlimException && (ioException = ((SlimException) e).wrapped) != null) {
        } else {
            ioException = e;
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorMsg = ioException.getMessage();
        int errorCode = ErrorCodes.getErrorCode(ioException);
        String errorType = ioException.getClass().getSimpleName() + ":" + errorMsg;

        switch (errorCode) {
            case 105:
                errorInfo.code = 50;
                break;
            case 109:
                errorInfo.code = 51;
                break;
            case 110:
                errorInfo.code = 52;
                break;
            case 199:
                errorInfo.code = 53;
                break;
            case 499:
                errorInfo.code = 56;
                // A null message with raw 499 throws NullPointerException here as well, which
                // NetworkStats.onFailure swallows.
                if (errorMsg.startsWith("Terminal binding condition encountered: item-not-found")) {
                    errorInfo.code = 55;
                }
                break;
            default:
                errorInfo.code = 54;
        }

        if (errorInfo.code == 53 || errorInfo.code == 54 || errorInfo.code == 56) {
            errorInfo.message = errorType;
        }

        return errorInfo;
    }

    /**
     * Result holder: code stays 0 and message stays null until a mapper sets them.
     */
    public final static class ErrorInfo {
        public int code;
        public String message;
    }
}
