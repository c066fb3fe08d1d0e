// Stand-in for Matisse's GlideEngine: the picker's thumbnail loader (the stand-in picker has no UI).
package com.zhihu.matisse.engine.impl

class GlideEngine
