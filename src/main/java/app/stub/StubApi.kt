package app.stub

/**
 * The type that [NoOpStub] fulfils with no members of its own.
 */
interface StubApi
