package com.rallanix.module.photo;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to Matisse's selection (imageEngine); the picker calls none of its
 * members in this build.
 */
public class Glide4Engine implements ImageEngine {
}
