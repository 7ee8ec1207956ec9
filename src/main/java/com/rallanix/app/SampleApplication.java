/*
 * Tinker entry Application: enables all patch types and names the SampleApplicationLike delegate
 * and the loader by string, so renaming them breaks startup.
 */
package com.rallanix.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.rallanix.app.SampleApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
