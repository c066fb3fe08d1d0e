// Stand-in for XPopup's enums (com.lxj.xpopup.enums).
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter }

enum class PopupPosition { Left, Right, Top, Bottom }
