// Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender, a custom GL renderer. The project only passes it on
// (always null), so it has no members here.
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
