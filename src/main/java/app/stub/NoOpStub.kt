/*
 * Implements StubApi with an empty body, and its Int constructor discards its argument.
 */
package app.stub

class NoOpStub : Any, StubApi {
    constructor()
    constructor(ignored: Int) : this()
}
