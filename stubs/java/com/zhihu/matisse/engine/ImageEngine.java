// Stand-in for com.zhihu.android:matisse ImageEngine (not served): the type of the loader handed to
// SelectionCreator.imageEngine; the system picker loads its own thumbnails, so it is never called.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
