/*
 * Listener for an upload, given the uploaded photos' URLs or a failure.
 */
package user.rallanix.com.receiver;

import java.util.List;

public interface UploadCallBack {
    void onSuccess(List<String> photoUrl);

    void onFailure();
}
