/*
 * Identifies a trigger by table name, timing and operation; equality and hashing use all three
 * fields, where a null timing or operation equals only null and hashes as 0.
 */
package app.trigger

class Trigger(
    val tableName: String,
    val timing: TriggerTiming?,
    val operation: ChangeType?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Trigger
        if (tableName != other.tableName) return false
        if (timing != other.timing || operation != other.operation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tableName.hashCode()
        result = 31 * result + (timing?.hashCode() ?: 0)
        result = 31 * result + (operation?.hashCode() ?: 0)
        return result
    }
}
