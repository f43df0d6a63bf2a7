package app.placeholder

/**
 * No-op implementation of [Contract].
 */
class EmptyImpl() : Contract {

    /**
     * The Int argument is discarded; both constructors build the same object.
     */
    constructor(ignored: Int) : this()
}
