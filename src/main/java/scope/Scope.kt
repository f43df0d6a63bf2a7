package scope

/** A scope belonging to one owner. */
class Scope(val owner: ScopeOwner)
