// Stand-in for the event type of an outside library that the code does not name (the library is
// not identified, and nothing reads the event's members): the type that Callbacks.noOp takes and
// ignores.
package util.callbacks

class PreferenceEvent
