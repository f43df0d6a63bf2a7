package scope

/** What a [Scope] is made for. */
interface ScopeOwner
