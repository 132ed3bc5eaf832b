// Stand-in for the QQ app's SDK listener (the SDK is not served; the tree names it ShareCallback): how a share
// ended.
package unnamed;

public interface ShareCallback {
    void onComplete(Object response);

    void onError(ErrorInfo error);

    void onCancel();

    void onWarning(int code);
}
