package app.viewmodel

class CopiedCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    /**
     * Seeds this instance with every entry of initialExtras at construction.
     */
    init {
        extras.putAll(initialExtras.extras);
    }
}
