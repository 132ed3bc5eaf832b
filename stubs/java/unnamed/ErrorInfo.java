// Stand-in for the QQ app's SDK error (the SDK is not served; the tree names it ErrorInfo).
package unnamed;

public class ErrorInfo {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public ErrorInfo(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
