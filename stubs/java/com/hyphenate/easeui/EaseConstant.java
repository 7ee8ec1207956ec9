// Stand-in for the easeui library EaseConstant (not in the served AndroidX kit at this name): constants that
// model.Constant inherits.
package com.hyphenate.easeui;

public class EaseConstant {
}
