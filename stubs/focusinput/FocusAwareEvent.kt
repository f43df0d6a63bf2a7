// Stand-in for compose-ui's focus-aware input events of older versions (gone from the served
// one): an event that goes to the focused node first, and a parent that takes such events.
package focusinput

interface FocusAwareEvent

interface FocusAwareParent<T : FocusAwareEvent>
