/*
 * Listener told when image encoding yields an upload bean or fails.
 */
package user.rallanix.com.receiver;

import user.rallanix.com.bean.UploadImagesBean;

public interface EncoderImage {
    void encodeComplete(UploadImagesBean uploadImagesBean);
    void encodeError(Exception e);
}
