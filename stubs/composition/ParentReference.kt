// Stand-in name for compose-runtime's CompositionContext as older compose-ui passed it to its view
// holders: the composition a hosted view belongs to.
package composition

import androidx.compose.runtime.CompositionContext

class ParentReference(val context: CompositionContext)
