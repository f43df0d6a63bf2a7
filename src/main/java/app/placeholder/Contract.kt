package app.placeholder

/**
 * The type that [EmptyImpl] fulfils with no members of its own.
 */
interface Contract
