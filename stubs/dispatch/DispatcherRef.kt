// Stand-in name for compose-ui's NestedScrollDispatcher as older view holders took it: where a
// hosted view's nested scrolling is sent.
package dispatch

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

class DispatcherRef(val dispatcher: NestedScrollDispatcher = NestedScrollDispatcher())
